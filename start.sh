#!/usr/bin/env bash
# Builds, starts the ESB stand-in (stubs/) in the background, loads the sample e_sku rows into
# MariaDB, then runs the Dubbo provider in the foreground (port 20880).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q package -DskipTests dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP="electricitysupplier-impl/target/classes:$(cat electricitysupplier-impl/target/classpath.txt)"

if ! mariadb -h 127.0.0.1 -u root -e 'SELECT 1' >/dev/null 2>&1; then
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
  for _ in $(seq 60); do
    mariadb -h 127.0.0.1 -u root -e 'SELECT 1' >/dev/null 2>&1 && break
    sleep 1
  done
fi
mariadb -h 127.0.0.1 -u root -e 'CREATE DATABASE IF NOT EXISTS electricitysupplier'
cat electricitysupplier-impl/src/main/resources/sql/e_sku.sql stubs/e_sku_sample.sql | mariadb -h 127.0.0.1 -u root electricitysupplier

# The ESB stand-in listens on the port that the ESB_* URLs in electricitysupplier.properties name.
java -cp "$CP" esb.EsbServer 18090 &
ESB_PID=$!
trap 'kill $ESB_PID 2>/dev/null' EXIT

java --add-opens java.base/java.lang=ALL-UNNAMED -cp "$CP" org.apache.dubbo.container.Main
