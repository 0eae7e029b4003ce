// Stand-in for Volley's HttpHeaderParser (not served here): the charset named by a reply's Content-Type.
package com.android.volley.toolbox;

import java.util.Map;

public class HttpHeaderParser {
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                // Any case, quotes dropped; Volley's parser matches only lower-case charset and
                // keeps quotes.
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    return pair[1].trim().replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }
}
