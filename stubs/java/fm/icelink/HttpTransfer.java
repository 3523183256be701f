// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Sends a text request over HTTP(S) and waits for the text response. */
public class HttpTransfer {
    public HttpResponseArgs sendText(HttpRequestArgs args) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(args.getUrl()).openConnection();
            c.setRequestMethod(args.getMethod() == HttpMethod.Post ? "POST" : "GET");
            c.setConnectTimeout(args.getTimeout());
            c.setReadTimeout(args.getTimeout());
            for (Map.Entry<String, String> h : args.getHeaders().entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            if (args.getTextContent() != null && args.getMethod() == HttpMethod.Post) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(args.getTextContent().getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                in.close();
            }
            c.disconnect();
            return new HttpResponseArgs(code, new String(body.toByteArray(), StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            return new HttpResponseArgs(0, null, e);
        }
    }
}
