package com.ixrorel.ott.adwize.adwizeBeans;

import java.util.Date;

/**
 * One app viewing period (adwize_app_viewing_details): its start and end, the duration text and
 * the row id.
 */
public class AppInfoBean {
	private Date start_time, end_time;
	private String duration;
	private int record_id;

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

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public int getRecord_id() {
		return record_id;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}
}
