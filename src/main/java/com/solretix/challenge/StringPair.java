/*
 * Holds two strings as a serializable pair, first and second, set once by the constructor.
 */
package com.solretix.challenge;

import java.io.Serializable;

public final class StringPair implements Serializable {

    public final String first;

    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
