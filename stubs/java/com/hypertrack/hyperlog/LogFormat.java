// Stand-in for HyperLog's LogFormat (com.hypertrack:hyperlog, not served by any registry):
// turns one log entry into the line HyperLog stores.
package com.hypertrack.hyperlog;

import android.content.Context;

public class LogFormat {
    public LogFormat(Context context) {
    }

    public String getFormattedLogMessage(String logLevelName, String tag, String message, String timeStamp,
                                         String senderName, String osVersion, String deviceUUID) {
        return timeStamp + " | " + senderName + " : " + osVersion + " | " + deviceUUID + " | [" + logLevelName + "/" + tag + "]: " + message;
    }
}
