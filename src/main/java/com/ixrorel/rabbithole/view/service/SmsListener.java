/*
 * Single-method callback that hands its implementer a received message's text.
 */
package com.ixrorel.rabbithole.view.service;

public interface SmsListener {
    public void messageReceived(String messageText);
}
