package ad.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the ad server queries into the m_i value (e_version=2): the query's UTF-8 bytes XORed
 * with the bytes of key, in URL-safe Base64 without padding, so the value goes into a URL as it is.
 * The server decodes it with the same key. Both modes use the same scheme.
 */
public class Crypto {

    /**
     * The key shared with the ad server.
     */
    public static String key = "ad-sdk-query";

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encrypt(String query, boolean isAdList) throws Exception {
        return Base64.encodeToString(xor(query.getBytes(StandardCharsets.UTF_8)), FLAGS);
    }

    public static String decrypt(String value, boolean isAdList) throws Exception {
        return new String(xor(Base64.decode(value, FLAGS)), StandardCharsets.UTF_8);
    }

    private static byte[] xor(byte[] data) {
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }
}
