// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.Date;

public class LogEvent {
    private final Date timestamp = new Date();
    private final LogLevel logLevel;
    private final String message;
    private final Exception exception;

    LogEvent(LogLevel logLevel, String message, Exception exception) {
        this.logLevel = logLevel;
        this.message = message;
        this.exception = exception;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
