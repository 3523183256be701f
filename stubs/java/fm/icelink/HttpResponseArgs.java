// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class HttpResponseArgs {
    private final int statusCode;
    private final String textContent;
    private final Exception exception;

    HttpResponseArgs(int statusCode, String textContent, Exception exception) {
        this.statusCode = statusCode;
        this.textContent = textContent;
        this.exception = exception;
    }

    public int getStatusCode() { return statusCode; }

    public String getTextContent() { return textContent; }

    public Exception getException() { return exception; }
}
