/*
 * Marker annotation with no members, kept in class files but not available through reflection at
 * run time.
 */
package com.ixrorel.rabbithole.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Auth {
}
