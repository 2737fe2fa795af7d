/*
 * Builds a random string of the requested length by drawing each character independently from a
 * pool of 62 letters and digits.
 */
package com.ixrorel.rabbithole.utilities;

import kotlin.collections.CollectionsKt;


import java.util.ArrayList;

import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class RandomUtils {
    public static final RandomUtils INSTANCE = new RandomUtils();

    private RandomUtils() {
    }

    public static String getRandomString(int length) {
        List charPool = CollectionsKt.plus(new CharRange('A', 'Z'), new CharRange('a', 'z'));
        List charPool2 = CollectionsKt.plus(charPool, new CharRange('0', '9'));

        // IntRange(1, length) is empty for zero or negative length, and the result is then an
        // empty string.
        IntProgression positions = new IntRange(1, length);
        ArrayList characters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));

        IntIterator iterator = positions.iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();
            characters.add(Character.valueOf(((Character) CollectionsKt.random(charPool2, Random.Default)).charValue()));
        }

        // A limit of -1 means no truncation, so "..." is never appended.
        return CollectionsKt.joinToString(characters, "", "", "", -1, "...", null);
    }
}
