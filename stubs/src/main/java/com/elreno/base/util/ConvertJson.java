/*
 * Stand-in for the field annotation of the company's base library that names a field's JSON key.
 */
package com.elreno.base.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConvertJson {
    String value();
}
