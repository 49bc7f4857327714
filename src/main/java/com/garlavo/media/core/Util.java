package com.garlavo.media.core;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the player: reading event parameters, converting their text, and the plain HTTP POST
 * that DRM requests use.
 */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    /**
     * The value of the first parameter with the key, or "" when there is none.
     */
    public static String findKeyValue(List<DataType.KeyValue> params, String key) {
        if (params != null) {
            for (DataType.KeyValue param : params) {
                if (param != null && key.equals(param.key)) {
                    return param.value == null ? "" : param.value;
                }
            }
        }
        return "";
    }

    /**
     * 0 when the text is not a number.
     */
    public static int String2int(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static long String2long(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /**
     * "true" (any case) and "1" are true.
     */
    public static boolean String2bool(String value) {
        return value != null && ("1".equals(value.trim()) || Boolean.parseBoolean(value.trim()));
    }

    /**
     * "0A1b" gives {0x0A, 0x1B}; an odd last digit is left out.
     */
    public static byte[] fromHexString(String hex) {
        int length = hex.length() / 2;
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    public static void msleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Posts the data (none when null) and gives the reply's body; on failure the reason goes to
     * error and null is given.
     */
    public static byte[] executePost(String url, byte[] data, Map<String, String> headers, StringBuilder error) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(data != null);
            connection.setDoInput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (data != null) {
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                error.append("HTTP ").append(code).append(' ').append(connection.getResponseMessage());
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                return body.toByteArray();
            } finally {
                in.close();
            }
        } catch (IOException e) {
            error.append(e.toString());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
