// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.HashMap;

public class HttpRequestArgs {
    private final HashMap<String, String> headers = new HashMap<>();
    private String textContent;
    private HttpMethod method = HttpMethod.Get;
    private String url;
    private int timeout = 15000;

    public HashMap<String, String> getHeaders() { return headers; }

    public String getTextContent() { return textContent; }

    public void setTextContent(String textContent) { this.textContent = textContent; }

    public HttpMethod getMethod() { return method; }

    public void setMethod(HttpMethod method) { this.method = method; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getTimeout() { return timeout; }

    public void setTimeout(int timeout) { this.timeout = timeout; }
}
