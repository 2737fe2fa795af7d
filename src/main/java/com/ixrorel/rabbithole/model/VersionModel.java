/*
 * Holds version status from a version check: a version string, whether it is the latest, whether
 * it is supported, and a receiver app id. The two booleans are primitives that default to false
 * until set, so an unset model reads as neither latest nor supported.
 */
package com.ixrorel.rabbithole.model;

public class VersionModel {


    private String orsVersion;

    private boolean isLatest;

    private boolean isSupported;

    /**
     * Read and written through getRequestedAppId and setRequestedAppId, and shown as
     * requestedAppId in toString.
     */
    private String receiverAppId;


    public String getOrsVersion ()
    {
        return orsVersion;
    }

    public void setOrsVersion (String orsVersion)
    {
        this.orsVersion = orsVersion;
    }

    public boolean getIsLatest ()
    {
        return isLatest;
    }

    public void setIsLatest (boolean isLatest)
    {
        this.isLatest = isLatest;
    }

    public boolean getIsSupport ()
    {
        return isSupported;
    }

    public void setIsSupport (boolean isSupport)
    {
        this.isSupported = isSupport;
    }

    public String getRequestedAppId ()
    {
        return receiverAppId;
    }

    public void setRequestedAppId (String requestedAppId)
    {
        this.receiverAppId = requestedAppId;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [orsVersion = "+orsVersion+", isLatest = "+isLatest+", isSupport = "+isSupported+", requestedAppId = "+receiverAppId+"]";
    }
}
