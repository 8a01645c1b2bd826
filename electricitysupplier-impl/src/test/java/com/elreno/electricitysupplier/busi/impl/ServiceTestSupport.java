package com.elreno.electricitysupplier.busi.impl;

import esb.EsbServer;

import java.net.URI;
import java.util.Properties;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;

/**
 * Loads the beans file as the program does, puts the sample e_sku rows into MariaDB and starts the
 * ESB stand-in on the port that the properties point at; once for all test classes.
 */
public abstract class ServiceTestSupport {

    private static ClassPathXmlApplicationContext context;

    @BeforeClass
    public static void startProgram() throws Exception {
        // The static context makes setup run once per JVM, though @BeforeClass fires for every
        // subclass. Without the check, the rows would load again and a second server would bind
        // the same port.
        if (context == null) {
            context = new ClassPathXmlApplicationContext("electricitysupplier-beans.xml");
            // The path is resolved against the working directory, so tests must run from the impl
            // module.
            new ResourceDatabasePopulator(new FileSystemResource("../stubs/e_sku_sample.sql")).execute(context.getBean(DataSource.class));
            Properties prop = context.getBean("prop", Properties.class);
            // The port comes from ESB_CHECK_URL, so the server listens where the beans send their
            // calls.
            new EsbServer().start(URI.create(prop.getProperty("ESB_CHECK_URL")).getPort());
        }
    }

    protected static <T> T bean(Class<T> type) {
        return context.getBean(type);
    }
}
