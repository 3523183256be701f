/*
 * Helpers for call-stats tokens and timestamps: base64url encoding and decoding, millisecond
 * strings, expiry checks and JWT signing. signJWT serializes a header and a claim to JSON,
 * base64url-encodes both, signs their dot-joined form with a P-256 ECDSA key and appends the
 * encoded signature. isExpired runs the reverse path, decoding the token's second split element
 * through base64UrlDecode into a claim.
 */
package fm.icelink.callstats;

import fm.icelink.ArrayExtensions;
import fm.icelink.Base64;
import fm.icelink.BitAssistant;
import fm.icelink.DateExtensions;
import fm.icelink.EcdsaCrypto;
import fm.icelink.EcdsaKey;
import fm.icelink.EcdsaNamedCurve;
import fm.icelink.Encoding;
import fm.icelink.Global;
import fm.icelink.Holder;
import fm.icelink.LongExtensions;
import fm.icelink.ParseAssistant;
import fm.icelink.StringExtensions;
import fm.icelink.UnixTimestamp;

import java.util.Date;

abstract class Utility
{
    static byte[] base64UrlDecode(String value) {
        // Maps the URL-safe alphabet back to the standard one, then restores padding from the
        // length mod 4: a 6-character input gets "==", a 7-character one gets "=", and a remainder
        // of 1, as with 5 characters, throws.
        String decodedValue = value.replace("-", "+").replace("_", "/");

        switch (StringExtensions.getLength(decodedValue) % 4) {
            case 0:
                // No pad characters in this case
                break;

            case 2:
                // Two pad characters
                decodedValue = StringExtensions.concat(decodedValue, "==");
                break;

            case 3:
                // One pad character
                decodedValue = StringExtensions.concat(decodedValue, "=");
                break;

            default:
                throw new RuntimeException(new Exception("Illegal base64url string!"));
        }

        return Base64.decode(decodedValue);
    }

    static String base64UrlEncode(byte[] value) {
        // Converts the standard output to the URL-safe alphabet by swapping "+" for "-" and "/"
        // for "_".
        return StringExtensions.split(Base64.encode(value), new char[] { })[0].replace("+", "-").replace("/", "_");
    }

    static Date callStatsMillisToDateTime(String millis) {
        long ts = ParseAssistant.parseLongValue(StringExtensions.split(millis, new char[] { })[0]);
        return UnixTimestamp.unixMillisToDateTime(ts);
    }

    static String dateTimeToCallStatsMillis(Date datetime) {
        // Appends a fixed ".000" fraction, so 1500 ms becomes "1500.000";
        // callStatsMillisToDateTime parses only the first split element as a long.
        return StringExtensions.concat(LongExtensions.toString(UnixTimestamp.dateTimeToUnixMillis(datetime)), ".000");
    }

    static boolean isExpired(String token) {
        // Starts as expired, so a null or empty token, or an empty second element, counts as
        // expired.
        boolean result = true;

        if (!StringExtensions.isNullOrEmpty(token)) {
            String profilePayload = StringExtensions.split(token, new char[] { })[1];

            if (!StringExtensions.isNullOrEmpty(profilePayload)) {
                DataJwtClaim payload = DataJwtClaim.fromJson(Encoding.getUtf8().getString( Utility.base64UrlDecode( profilePayload)));
                // Expired once the current Unix time reaches the claim's expiry: with an expiry of
                // 1000, a current time of 999 is live and 1000 is expired.
                result = UnixTimestamp.dateTimeToUnix(DateExtensions.getUtcNow()) < payload.getExpiry() ? false : true;
            }
        }

        return result;
    }

    static String signJWT(EcdsaKey privateKey, DataJwtClaim payload) {
        try {
            DataJwtHeader header = new DataJwtHeader();
            header.setAlgorithm("");
            header.setType("");

            byte[] headerBytes = Encoding.getUtf8().getBytes(DataJwtHeader.toJson(header));
            byte[] payloadBytes = Encoding.getUtf8().getBytes(DataJwtClaim.toJson(payload));

            String headerEncoded = Utility.base64UrlEncode(headerBytes);
            String payloadEncoded = Utility.base64UrlEncode(payloadBytes);

            String jwt = StringExtensions.concat(headerEncoded, ".", payloadEncoded);
            byte[] jwtBytes = Encoding.getUtf8().getBytes(jwt);

            // Signing needs a private half on a P-256 key; either check failing throws before
            // anything is signed.
            if (privateKey == null || !privateKey.hasPrivate()) {
                throw new RuntimeException(new Exception("Private key is missing."));
            }

            if (!Global.equals(privateKey.getNamedCurve(), EcdsaNamedCurve.P256)) {
                throw new RuntimeException(new Exception("Unsupported named curve."));
            }

            byte[] signature = EcdsaCrypto.sign(jwtBytes, privateKey);

            Holder<byte[]> r = new Holder<byte[]>(null);
            Holder<byte[]> s = new Holder<byte[]>(null);

            // The signature from EcdsaCrypto.sign is split into its r and s values; if parsing
            // fails, the method throws.
            if (!EcdsaKey.parseSignature(signature, r, s)) {
                throw new RuntimeException(new Exception("Invalid signature."));
            }

            // Joins r then s into one raw array; for example, a 32-byte r and a 32-byte s give 64
            // bytes, with r at 0–31 and s at 32–63.
            byte[] mergedSignature = new byte[ArrayExtensions.getLength(r.getValue()) + ArrayExtensions.getLength(s.getValue())];
            BitAssistant.copy(r.getValue(), 0, mergedSignature, 0, ArrayExtensions.getLength(r.getValue()));
            BitAssistant.copy(s.getValue(), 0, mergedSignature, ArrayExtensions.getLength(r.getValue()), ArrayExtensions.getLength(s.getValue()));

            String signatureEncoded = Utility.base64UrlEncode(mergedSignature);
            return StringExtensions.concat(jwt, ".", signatureEncoded);
        }
        catch (Exception ex) {
            // Every failure, including the RuntimeExceptions thrown above, is rewrapped in a new
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }
}
