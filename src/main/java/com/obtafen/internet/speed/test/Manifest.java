/*
 * Declares one nested string constant holding a package-qualified permission name.
 */
package com.obtafen.internet.speed.test;

public final class Manifest {
public static final class permission {
public static final String C2D_MESSAGE = "com.obtafen.internet.speed.test.permission.C2D_MESSAGE";
}
}
