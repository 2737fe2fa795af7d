/*
 * Holds one on-demand video's details. These are name, rating, language, genre and sub-genre,
 * start and end Dates, pause points, duration, content, season and ecosystem ids, and an int
 * record id. Each getter returns the stored field and each setter replaces it, with no parsing,
 * range checks or cross-field rules.
 */
package com.ixrorel.ott.adwize.adwizeBeans;

import java.util.Date;

public class VodInfoBean {
	/**
	 * duration, the pause points and createdOn are free text. Nothing derives duration from
	 * start_time and end_time, so the two can disagree unless the caller keeps them in step.
	 */
	private String startPause, endPause, duration, createdOn;
    private String video_name;
	/**
	 * A String here but an int in ActivityInfoBean. Moving a rating between them needs
	 * Integer.parseInt one way and String.valueOf the other, and parseInt throws
	 * NumberFormatException on null or non-numeric text.
	 */
	private String video_rating;
	private String video_language;
	/**
	 * Both read 0 when unset, and no range is enforced.
	 */
	private int video_genre, video_sub_genre;
	private Date start_time, end_time;
    private String contentID, contentTpe, seasonsId, ecoSystemId;
	private int record_id;

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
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

	public int getVideo_genre() {
		return video_genre;
	}

	public void setVideo_genre(int video_genre) {
		this.video_genre = video_genre;
	}

	public String getVideo_rating() {
		return video_rating;
	}

	public void setVideo_rating(String video_rating) {
		this.video_rating = video_rating;
	}

	public String getVideo_language() {
		return video_language;
	}

	public void setVideo_language(String video_language) {
		this.video_language = video_language;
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

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

	public int getVideo_sub_genre() {
		return video_sub_genre;
	}

	public void setVideo_sub_genre(int video_sub_genre) {
		this.video_sub_genre = video_sub_genre;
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

    public String getEcoSystemId() {
        return ecoSystemId;
    }

    public void setEcoSystemId(String ecoSystemId) {
        this.ecoSystemId = ecoSystemId;
    }
}
