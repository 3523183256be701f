/*
 * Serves as a LogMessageSink that passes each logged message to the activity's view model as a
 * remote log, so that view model must already exist.
 */
package com.taldavo.sdk.internal.visitconsole.view;

import com.taldavo.sdk.internal.logging.LogMessageSink;

class LogForwarder implements LogMessageSink {
    final VisitConsoleActivity activity;

    LogForwarder(final VisitConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void log(final String message) {
        activity.getViewModel().sendRemoteLog(message);
    }

}
