/*
 * Holds a fixed table of five int ids in one shared static array.
 */
package app.di;

public abstract class AttrIds {
    public static final int[] attrIds = {2130969710, 2130969920, 2130969925, 2130970054, 2130970235};
}
