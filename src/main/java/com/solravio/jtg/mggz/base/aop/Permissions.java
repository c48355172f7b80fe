/*
 * Lists the runtime permission names that PermissionAspect must obtain before it runs the
 * annotated method.
 */
package com.solravio.jtg.mggz.base.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Permissions {
    String[] value();
}
