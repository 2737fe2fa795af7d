/*
 * Fixed integer codes 1 to 5 for VOD sections; 3 means SPORTS here but events in SportsGenre, so
 * the two code sets don't mix.
 */
package com.example.melnolor.adwize.adwizeInterfaces;

public class VODGenres {
    public static final int MOVIES = 1;
    public static final int SHOWS = 2;
    public static final int SPORTS = 3;
    public static final int COLLECTIONS  = 4;
    public static final int INTERNATIONAL = 5;
}
