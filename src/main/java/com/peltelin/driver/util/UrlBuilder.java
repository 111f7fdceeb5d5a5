/*
 * Builds a URL string by appending key=value pairs to a starting URL, putting ? before the first
 * pair and & before later ones. addParam skips pairs with an empty key or value, adds a separator,
 * then appends, optionally percent-encoding the value as UTF-8 with spaces as %20. extractQuery is
 * a separate static helper returning the text after the last ?.
 */
package com.peltelin.driver.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    public String url;

    public UrlBuilder(String initUrl) {
        url = initUrl;
    }

    public static String extractQuery(String strUrl) {
        String param = null;
        strUrl = strUrl.trim();
        // Splitting drops trailing empty parts, so "a?" gives one part and null, while "a?b?c"
        // leaves param at the last part, "c".
        String[] splitUrl = strUrl.split("[?]");
        int length = strUrl.length();
        int strSplitLength = 1;
        if (length > strSplitLength && splitUrl.length > strSplitLength) {
            for (int index = strSplitLength; index < splitUrl.length; index++) {
                param = splitUrl[index];
            }
        }
        return param;
    }

    public final void appendParam(String k, String v, boolean urlEncoding) {
        url = url.concat(k).concat("=");
        if (urlEncoding) {
            String encoded;
            try {
                encoded = URLEncoder.encode(v, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 system should support, should never encounter the case below
                encoded = URLEncoder.encode(v);
            }
            // URLEncoder encode "+" with "%2B", but not for "空格", and express "空格" with "+", we should remove this kind of expressions
            if (!TextUtils.isEmpty(encoded)) {
                // URLEncoder turns a space into + and + into %2B, so "a b+c" becomes "a+b%2Bc" and
                // then "a%20b%2Bc".
                encoded = encoded.replaceAll("\\+", "%20");
            }
            url = url.concat(encoded);
        } else {
            url = url.concat(v);
        }
    }

    public final void appendSeparatorIfNeeded() {
        // An empty URL gets no separator, so the first pair starts the string, as "k=v"; a
        // trailing ? or & already separates.
        if (TextUtils.isEmpty(url) || url.endsWith("?") || url.endsWith("&")) {
            return;
        }
        if (!url.contains("?")) {
            url = url.concat("?");
        } else {
            url = url.concat("&");
        }
    }

    public UrlBuilder addParam(String k, String v) {
        return addParam(k, v, false);
    }

    public UrlBuilder addParam(String k, String v, boolean urlEncoding) {
        if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
            return this;
        }
        appendSeparatorIfNeeded();
        appendParam(k, v, urlEncoding);
        return this;
    }

    public String build() {
        return url;
    }
}
