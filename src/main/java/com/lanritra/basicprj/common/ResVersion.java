/*
 * Exposes one version number as a compile-time double constant, which callers inline.
 */
package com.lanritra.basicprj.common;

public class ResVersion {

    public static final double JAR_VERSION = 3.93;
}
