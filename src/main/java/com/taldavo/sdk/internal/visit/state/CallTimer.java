/*
 * Holds the display state of a call countdown: a formatted remaining-time string, a visibility
 * flag and whether less than five minutes remain. updateTime sets the string and the expiring flag
 * together, so they stay null and false until it is first called.
 */
package com.taldavo.sdk.internal.visit.state;

import java.util.concurrent.TimeUnit;

public class CallTimer {
    private static final long EXPIRING_THRESHOLD = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
    public static final long ONE_SECOND = TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS);

    private String timeRemaining;
    private boolean visible;
    private boolean expiringSoon;

    public CallTimer(boolean visible) {
        this.visible = visible;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void updateTime(long timeLeftMilli) {
        // Milliseconds are truncated to whole seconds, then split into hours, minutes and seconds
        // by division and remainder.
        long timeRemainingSeconds = timeLeftMilli / 1000;
        long timeRemainingMinutes = timeRemainingSeconds / 60;
        timeRemainingSeconds = timeRemainingSeconds % 60;
        long timeRemainingHours = timeRemainingMinutes / 60;
        timeRemainingMinutes = timeRemainingMinutes % 60;
        // Hours appear only when nonzero: 3,725,000 ms gives 1:02:05, while 65,000 ms gives 1:05
        // with minutes unpadded.
        timeRemaining = (timeRemainingHours > 0 ? timeRemainingHours + ":" + String.format("%02d", timeRemainingMinutes) : timeRemainingMinutes)
                + ":" + String.format("%02d", timeRemainingSeconds);
        // The comparison is strict, so exactly 300,000 ms left is not yet expiring.
        expiringSoon = timeLeftMilli < EXPIRING_THRESHOLD;
    }

    public boolean isExpiringSoon() {
        return expiringSoon;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TimerData{");
        sb.append("timeRemaining='").append(timeRemaining);
        sb.append("', visible=").append(visible);
        sb.append(", expiringSoon=").append(expiringSoon);
        sb.append("}");
        return sb.toString();
    }
}
