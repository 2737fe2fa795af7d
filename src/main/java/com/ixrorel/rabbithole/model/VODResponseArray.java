/*
 * Holds a plain list of VODResponse items. The list stays null until setVodResponses is called or
 * a deserializer fills it in.
 */
package com.ixrorel.rabbithole.model;

import java.util.ArrayList;

public class VODResponseArray {

    ArrayList<VODResponse> vodResponses;

    public ArrayList<VODResponse> getVodResponses() {
        return vodResponses;
    }

    public void setVodResponses(ArrayList<VODResponse> vodResponses) {
        this.vodResponses = vodResponses;
    }
}
