/*
 * Carries a video id and a category id as public strings, both assigned by the constructor.
 */
package com.ixrorel.rabbithole.Utils;

public class DetailsEvent {

    public  String video_id;
    public  String cat_id;

    public DetailsEvent(String mogid,String MyCategoryID)
    {
        this.video_id = mogid;
        this.cat_id = MyCategoryID;
    }
}
