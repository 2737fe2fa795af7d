/*
 * Records one network connection period: a type string, the Dates it was enabled and disabled, an
 * ecosystem id, a long creation value and an int record id. Each is reached through a plain getter
 * and setter.
 */
package com.ixrorel.ott.adwize.adwizeBeans;

import java.util.Date;

public class NetworkInfoBean {
	private int record_id;
    private String networkType = null;
    /**
     * Both Dates stay null until set, and nothing ties disabledTime to enabledTime or checks their
     * order.
     */
    private Date enabledTime, disabledTime;
    private String ecoSystemId;
    private long createdOn;

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public Date getEnabledTime() {
		return enabledTime;
	}

	public void setEnabledTime(Date enabledTime) {
		this.enabledTime = enabledTime;
	}

	public Date getDisabledTime() {
		return disabledTime;
	}

	public void setDisabledTime(Date disabledTime) {
		this.disabledTime = disabledTime;
	}

	public int getRecord_id() {
		return record_id;
	}

	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}

    public String getEcoSystemId() {
        return ecoSystemId;
    }

    public void setEcoSystemId(String ecoSystemId) {
        this.ecoSystemId = ecoSystemId;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }
}
