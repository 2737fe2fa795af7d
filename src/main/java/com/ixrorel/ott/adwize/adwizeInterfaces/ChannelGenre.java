/*
 * Numbers seven channel genres 1 to 7; 0 is unused, so an unset int genre matches none.
 */
package com.ixrorel.ott.adwize.adwizeInterfaces;

public class ChannelGenre {
    public static final int SPORTS = 1;
    public static final int LIFE_STYLE = 2;
    public static final int MOVIES = 3;
    public static final int NEWS = 4;
    public static final int SHOWS = 5;
    public static final int RELIGIOUS = 6;
    public static final int MUSIC = 7;
}
