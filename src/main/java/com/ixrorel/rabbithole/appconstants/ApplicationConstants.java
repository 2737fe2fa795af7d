/*
 * Shared static screen dimensions, zero until assigned, plus a buffer limit of 10.
 */
package com.ixrorel.rabbithole.appconstants;

public class ApplicationConstants {

    public static int width, height;
    public static int BUFFER_MAX_LIMIT = 10;
}
