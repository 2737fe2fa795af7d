/*
 * Holds one live channel's details for a viewing span: callsign, language, an int rating and
 * genre, start and end Dates, and an int record id. Each is reached through a plain getter and
 * setter with no validation.
 */
package com.ixrorel.ott.adwize.adwizeBeans;

import java.util.Date;

public class ChannelInfoBean {
	private String channel_callsign;
	private String channel_language;
	private int channel_rating, record_id;
	/**
	 * Both Dates are stored by reference and are null until set. Nothing checks that end_time
	 * follows start_time.
	 */
	private Date start_time, end_time;
    private int channel_genre;

	public String getChannel_callsign() {
		return channel_callsign;
	}

	public void setChannel_callsign(String channel_callsign) {
		this.channel_callsign = channel_callsign;
	}

	public int getChannel_genre() {
		return channel_genre;
	}

	public void setChannel_genre(int channel_genre) {
		this.channel_genre = channel_genre;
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

	public Date getStart_time() {
		return start_time;
	}

	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}

	public Date getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Date end_time) {
		this.end_time = end_time;
	}

	public int getRecord_id() {
		return record_id;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}
}
