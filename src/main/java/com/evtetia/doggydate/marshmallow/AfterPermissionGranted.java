/*
 * Runtime-retained annotation for methods that carries one int value, so reflection can find
 * annotated methods and match them by that number.
 */
package com.evtetia.doggydate.marshmallow;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    public int value();
}
