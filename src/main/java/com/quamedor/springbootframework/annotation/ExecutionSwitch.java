/*
 * Declares a method annotation, kept at runtime so reflection can read it.
 */
package com.quamedor.springbootframework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface ExecutionSwitch {

    // Has no default, so every use must supply this string.
    String on();
}
