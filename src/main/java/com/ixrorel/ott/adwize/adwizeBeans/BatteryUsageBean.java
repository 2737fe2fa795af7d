package com.ixrorel.ott.adwize.adwizeBeans;

/**
 * One battery level reading (adwize_battery_usage_details): the percentage, when it was logged and
 * the row id.
 */
public class BatteryUsageBean {
	private int record_id, battery_percentage;
	private String log_time;

	public int getRecord_id() {
		return record_id;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}

	public int getBattery_percentage() {
		return battery_percentage;
	}

	public void setBattery_percentage(int battery_percentage) {
		this.battery_percentage = battery_percentage;
	}

	public String getLog_time() {
		return log_time;
	}

	public void setLog_time(String log_time) {
		this.log_time = log_time;
	}
}
