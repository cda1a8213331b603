/*
 * Provides null-tolerant string checks, UTF-8 URL encoding and decoding, and a string-to-stream
 * conversion.
 */
package com.quatelix.ota.b;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

/**
 * String helpers of the OTA code. Field values travel URL-encoded (UTF-8) in the requests and
 * responses.
 */
public class StringUtils {
    private static final String UTF_8 = "UTF-8";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        // trim means a string of only spaces, such as "  ", counts as blank but not as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Null gives "". Otherwise the result is form encoding, for example "a b&c" becomes "a+b%26c".
     */
    public static String encodeString(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, UTF_8);
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String decodeString(String str) {
        if (str == null) {
            return "";
        }
        try {
            // "+" decodes to a space. A malformed escape such as "%zz" throws
            // IllegalArgumentException, and the input is then returned unchanged.
            return URLDecoder.decode(str, UTF_8);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return str;
        }
    }

    public static InputStream strConvertInputStream(String str) {
        // A null string gives an empty stream rather than an exception.
        return new ByteArrayInputStream(str == null ? new byte[0] : str.getBytes(Charset.forName(UTF_8)));
    }
}
