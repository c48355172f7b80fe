/*
 * Marks a method that SingleClickAspect skips when it is called again within 500 ms of a previous
 * click.
 */
package com.solravio.jtg.mggz.base.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SingleClick {
}
