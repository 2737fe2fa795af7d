/*
 * Fixed integer codes 1 to 4 naming sports sections, from collections to all shows.
 */
package com.example.melnolor.adwize.adwizeInterfaces;

public class SportsGenre {
    public static final int collections = 1;
    public static final int catchup = 2;
    public static final int events = 3;
    public static final int ALL_SHOWS = 4;
}
