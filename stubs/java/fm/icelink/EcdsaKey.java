// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

/** An ECDSA key: the public key and, when held, the private one. */
public class EcdsaKey {
    private final PublicKey publicKey;
    private final PrivateKey privateKey;
    private final EcdsaNamedCurve namedCurve;

    public EcdsaKey(PublicKey publicKey, PrivateKey privateKey, EcdsaNamedCurve namedCurve) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.namedCurve = namedCurve;
    }

    public boolean hasPrivate() {
        return privateKey != null;
    }

    PrivateKey getPrivateKey() {
        return privateKey;
    }

    public EcdsaNamedCurve getNamedCurve() {
        return namedCurve;
    }

    /** Splits a DER signature (SEQUENCE of two INTEGERs) into r and s, each at least 32 bytes. */
    public static boolean parseSignature(byte[] der, Holder<byte[]> r, Holder<byte[]> s) {
        try {
            if (der[0] != 0x30) return false;
            int i = (der[1] & 0x80) != 0 ? 2 + (der[1] & 0x7f) : 2;
            int[] pos = {i};
            r.setValue(readInteger(der, pos));
            s.setValue(readInteger(der, pos));
            return pos[0] == der.length;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static byte[] readInteger(byte[] der, int[] pos) {
        int i = pos[0];
        if (der[i] != 0x02) throw new IllegalArgumentException("not an INTEGER");
        int len = der[i + 1];
        int start = i + 2;
        pos[0] = start + len;
        while (len > 1 && der[start] == 0) {
            start++;
            len--;
        }
        byte[] v = new byte[Math.max(len, 32)];
        System.arraycopy(der, start, v, v.length - len, len);
        return v;
    }
}
