/*
 * Pairs a label string with a single LiveTvsubassetschannel record.
 */
package com.ixrorel.rabbithole.model;

public class LiveAssetsChannelList {
    private String lableInfo;
    /**
     * Holds one LiveTvsubassetschannel object, not a collection, and stays null until its setter
     * is called.
     */
    private LiveTvsubassetschannel subchannelList;
    public LiveAssetsChannelList(){

    }

    public String getLableInfo() {
        return lableInfo;
    }

    public void setLableInfo(String lableInfo) {
        this.lableInfo = lableInfo;
    }

    public LiveTvsubassetschannel getSubchannelList() {
        return subchannelList;
    }

    public void setSubchannelList(LiveTvsubassetschannel subchannelList) {
        this.subchannelList = subchannelList;
    }


}
