// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.security.Signature;

public final class EcdsaCrypto {
    /** A SHA-256 ECDSA signature of the data, DER encoded. */
    public static byte[] sign(byte[] data, EcdsaKey key) throws Exception {
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(key.getPrivateKey());
        signature.update(data);
        return signature.sign();
    }
}
