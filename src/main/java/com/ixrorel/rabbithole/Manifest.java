/*
 * Exposes the app-scoped C2D_MESSAGE permission name as a compile-time constant string.
 */
package com.ixrorel.rabbithole;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixrorel.rabbithole.permission.C2D_MESSAGE";
    }
}
