/*
 * Holds one stream token string along with the start and end of the window it belongs to, and all
 * three are kept as raw strings. StreamTokens holds a list of these.
 */
package com.ixrorel.rabbithole.model;

public class StremToken {

    /**
     * A string, so comparing it with the current time needs parsing by the caller.
     */
    private String startWindow;

    private String streamToken;

    private String endWindow;

    public String getStartWindow ()
    {
        return startWindow;
    }

    public void setStartWindow (String startWindow)
    {
        this.startWindow = startWindow;
    }

    public String getStreamToken ()
    {
        return streamToken;
    }

    public void setStreamToken (String streamToken)
    {
        this.streamToken = streamToken;
    }

    public String getEndWindow ()
    {
        return endWindow;
    }

    public void setEndWindow (String endWindow)
    {
        this.endWindow = endWindow;
    }

    @Override
    public String toString()
    {
        // Shows the token value itself, so the output carries the token in full.
        return "ClassPojo [startWindow = "+startWindow+", streamToken = "+streamToken+", endWindow = "+endWindow+"]";
    }
}
