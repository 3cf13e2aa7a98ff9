/*
 * Holds permission name strings as constants in a nested permission class, for use from code.
 */
package com.kt360.safe;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.kt360.safe.permission.MIPUSH_RECEIVE";
        public static final String Study_SERVICE = "com.kt360.safe.service.Study_SERVICE";
    }
}
