/*
 * Five abstract calls: sending messages, starting and stopping a conference by id, and installing
 * the WebRTCDataHandler for incoming events.
 */
package com.torbevik.generated;

public abstract class WebRTCPlatformClient {
    public abstract void sendMessage(String message);

    public abstract void sendMessageToCs(String message);

    public abstract void startConference(String conferenceId);

    public abstract void stopConference();

    public abstract void setDataHandler(WebRTCDataHandler handler);
}
