package com.garlavo.services.util;

import java.util.List;

public class NLSUtil {

    private NLSUtil() {
    }

    /**
     * ["a", "b"] gives "a,b"; null or an empty array gives null.
     */
    public static String getStringSeparateByComma(String[] values) {
        if (values == null || values.length == 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * The list form of {@link #getStringSeparateByComma(String[])}.
     */
    public static String getStringSeparateByComma(List<String> values) {
        return values == null ? null : getStringSeparateByComma(values.toArray(new String[values.size()]));
    }
}
