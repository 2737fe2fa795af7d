/*
 * Holds one recorded viewing activity as a mutable bean. It carries a device id, an int activity
 * code, category and genre numbers, flat channel and video fields, four free-form param strings,
 * and optional nested ChannelInfoBean and VodInfoBean objects. Each getter returns its field as
 * stored, and each setter overwrites it without checks or conversion. Unset ints read 0 and unset
 * objects read null.
 */
package com.ixrorel.ott.adwize.adwizeBeans;

import java.util.Date;

public class ActivityInfoBean {
	/**
	 * startPause and endPause are kept as text, not Date, and nothing here parses them or checks
	 * that one comes before the other.
	 */
	private String deviceId, startPause, endPause;
    /**
     * None of these ints is range-checked. An unset one reads 0, a value that none of the constant
     * classes in adwizeInterfaces defines.
     */
    private int activitycode, categoryId, channel_rating, video_rating, genre, sub_genre;
    /**
     * record_id is a String here, while ChannelInfoBean and VodInfoBean hold it as an int.
     * video_rating is an int here but a String in VodInfoBean. Copying these values between the
     * beans therefore needs an explicit conversion in each direction.
     */
    private String createOn, channel_callsign, channel_language, video_name, video_language, param1, param2, param3, param4, contentID, contentTpe, seasonsId, record_id;
    /**
     * logTime is a Date while createOn is a String; each is set on its own, and nothing keeps the
     * two consistent.
     */
    private Date logTime;
    /**
     * The nested beans sit beside the flat channel_ and video_ copies. Setting a nested bean
     * stores only the reference, so later changes to that object show through here, and the flat
     * fields are never refreshed from it.
     */
    private ChannelInfoBean channelInfoBean;
    private VodInfoBean vodInfoBean;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getStartPause() {
		return startPause;
	}

	public void setStartPause(String startPause) {
		this.startPause = startPause;
	}

	public String getEndPause() {
		return endPause;
	}

	public void setEndPause(String endPause) {
		this.endPause = endPause;
	}

	public int getActivitycode() {
		return activitycode;
	}

	public void setActivitycode(int activitycode) {
		this.activitycode = activitycode;
	}

	public String getCreateOn() {
		return createOn;
	}

	public void setCreateOn(String createOn) {
		this.createOn = createOn;
	}

	public Date getLogTime() {
		return logTime;
	}

	/**
	 * The caller's Date object itself is kept, so mutating that Date afterwards also changes the
	 * logged time seen here.
	 */
	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	public ChannelInfoBean getChannelInfoBean() {
		return channelInfoBean;
	}

	public void setChannelInfoBean(ChannelInfoBean channelInfoBean) {
		this.channelInfoBean = channelInfoBean;
	}

    public VodInfoBean getVodInfoBean() {
        return vodInfoBean;
    }

    public void setVodInfoBean(VodInfoBean vodInfoBean) {
        this.vodInfoBean = vodInfoBean;
    }

    public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getChannel_callsign() {
		return channel_callsign;
	}

	public void setChannel_callsign(String channel_callsign) {
		this.channel_callsign = channel_callsign;
	}

	public int getChannel_rating() {
		return channel_rating;
	}

	public void setChannel_rating(int channel_rating) {
		this.channel_rating = channel_rating;
	}

	public String getChannel_language() {
		return channel_language;
	}

	public void setChannel_language(String channel_language) {
		this.channel_language = channel_language;
	}

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

	public int getVideo_rating() {
		return video_rating;
	}

	public void setVideo_rating(int video_rating) {
		this.video_rating = video_rating;
	}

	public String getVideo_language() {
		return video_language;
	}

	public void setVideo_language(String video_language) {
		this.video_language = video_language;
	}

	public int getGenre() {
		return genre;
	}

	public void setGenre(int genre) {
		this.genre = genre;
	}

	public int getSub_genre() {
		return sub_genre;
	}

	public void setSub_genre(int sub_genre) {
		this.sub_genre = sub_genre;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getParam4() {
		return param4;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
	}

	public String getContentID() {
		return contentID;
	}

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	public String getContentTpe() {
		return contentTpe;
	}

	public void setContentTpe(String contentTpe) {
		this.contentTpe = contentTpe;
	}

	public String getSeasonsId() {
		return seasonsId;
	}

	public void setSeasonsId(String seasonsId) {
		this.seasonsId = seasonsId;
	}
}
