// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encoding {
    private static final Encoding utf8 = new Encoding(StandardCharsets.UTF_8);
    private final Charset charset;

    private Encoding(Charset charset) {
        this.charset = charset;
    }

    public static Encoding getUtf8() {
        return utf8;
    }

    public byte[] getBytes(String s) {
        return s.getBytes(charset);
    }

    public String getString(byte[] bytes) {
        return new String(bytes, charset);
    }
}
