/*
 * Stands in for the telehealth server's SDK API-key check, the licence check that
 * AWSDK.initialize makes through ConfigurationAPI.validateSdk (POST /restws/api/sdk/, form
 * sdkApiKey). It listens on loopback only and refuses every key: a 401 whose JSON body is the
 * error the SDK's RestCallback parses into SDKErrorImpl (olcError, message, httpResponseCode).
 * It never answers 2xx and serves nothing else (any other request gets 404). Pass
 * its getBaseUrl() to AWSDK.initialize as the base service URL.
 */
package stubs.telehealth;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LicenceServerStandIn {

    static final String VALIDATE_PATH = "/restws/api/sdk/";
    static final String REFUSAL = "{\"olcError\":\"API_KEY_REFUSED\","
        + "\"message\":\"The SDK API key was not accepted.\",\"httpResponseCode\":401}";

    private final HttpServer server;

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                final byte[] buffer = new byte[4096];
                while (in.read(buffer) != -1) {
                    // the key is read and dropped: no key is accepted
                }
            }
            final boolean validate = "POST".equals(exchange.getRequestMethod())
                && VALIDATE_PATH.equals(exchange.getRequestURI().getPath());
            final byte[] body = (validate ? REFUSAL : "{\"message\":\"Not found\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(validate ? 401 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base service URL of this server, e.g. {@code http://127.0.0.1:40123/}. */
    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
