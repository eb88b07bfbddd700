/*
 * Exposes one custom permission name as a compile-time string constant for other code.
 */
package com.evvabex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.evvabex.permission.C2D_MESSAGE";
    }
}
