package com.ixrorel.rabbithole.utilities;

import collections.RangeHelper;
import collections.CollectionHelper;

import java.util.ArrayList;

import randomness.RandomSource;
import ranges.CharRange;
import ranges.IntProgression;
import ranges.IntIterator;
import ranges.IntRange;

public final class RandomUtils {
    public static final RandomUtils INSTANCE = new RandomUtils();

    private RandomUtils() {
    }

    /**
     * Draws from 62 characters: A-Z, a-z and 0-9. A length below 1 gives an empty string.
     */
    public final String getRandomString(int length) {
        ArrayList charPool = CollectionHelper.plusIterable(new CharRange('A', 'Z'), new CharRange('a', 'z'));
        ArrayList charPool2 = CollectionHelper.plusCollection(new CharRange('0', '9'), charPool);

        IntProgression positions = new IntRange(1, length);
        ArrayList characters = new ArrayList<>(RangeHelper.collectionSizeOrDefault(positions));

        IntIterator iterator = positions.iterator();
        while (iterator.hasNext) {
            iterator.nextInt();
            characters.add(Character.valueOf(((Character) CollectionHelper.random(charPool2, RandomSource.DEFAULT)).charValue()));
        }

        return CollectionHelper.joinToString(characters, "", null, null, null, 62);
    }
}
