/*
 * Static helpers for the media player: HTTP GET of small text responses, stream reading, building
 * the player's user-agent string from system, device and app details, classifying data-source URIs
 * and view intents, deriving an image-server base URL, parsing per-CDN byte counts and
 * broadcasting an audio pause. getNLUserAgent filters each part through checkUserAgent and gets
 * the device token from getGarlaVoDeviceType, which combines isAmazon, isTVDevice and isTablet.
 * The class keeps no state, and most methods swallow exceptions, returning null, false, "UNKNOWN"
 * or partial results instead.
 */
package com.garlavo.media.control.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.garlavo.media.control.MediaLog;
import com.garlavo.media.control.MultiCDNBytes;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

/**
 * Marks the class for the monitoring agent whose connection wrapper connectWithUrl uses.
 */
@Instrumented
public class MediaUtil {
    public static final int INTENT_TYPE_UNKNOWN = 0;
    public static final int INTENT_TYPE_WEB_PAGE = 1;
    public static final String AUDIO_CONTROL_ACTION = "com.android.music.musicservicecommand";
    /**
     * Device tokens appended to the user agent; tablets report the bare "android" token.
     */
    static final String DEVICE_TABLET = "android";
    static final String DEVICE_PHONE = "android mobile";
    static final String DEVICE_KINDLE = "kindle";
    static final String DEVICE_FIRETV = "firetv";
    static final String DEVICE_ANDROIDTV = "androidtv";

    private MediaUtil() {
        // no instance allowed.
    }

    /**
     * Accepts only non-empty strings made wholly of printable ASCII, codes 32 to 126; a single tab
     * or accented letter rejects the whole string.
     */
    private static boolean checkUserAgent(String userAgent) {
        if (TextUtils.isEmpty(userAgent)) {
            return false;
        } else {
            int count = userAgent.length();
            for (int i = 0; i < count; ++i) {
                char c = userAgent.charAt(i);
                if (c <= 31 || c >= 127) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Null is ignored and a failed close is only printed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String connectWithUrl(String url) {
        MediaLog.d("NeuPlayer", "Request URL:"+url);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        HttpURLConnection urlConnection = null;
        InputStream in = null;
        String result = null;
        try {
            URL requestUrl = new URL(url);
            // The connection goes through the monitoring wrapper before use; connect and read
            // timeouts are both 3000 ms.
            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(requestUrl.openConnection());
            urlConnection.setReadTimeout(3000);
            urlConnection.setConnectTimeout(3000);
            urlConnection.setRequestMethod("GET");
            urlConnection.connect();
            int responseCode = urlConnection.getResponseCode();
            // Only a 200 response is read; any other code, or any exception below, leaves result
            // null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                MediaLog.d("NeuPlayer", "HTTP Request success");
                in = urlConnection.getInputStream();
                if (in != null) {
                    // readStream joins lines with no separator, so a multi-line body comes back as
                    // a single line.
                    result = readStream(in);
                }
            } else {
                MediaLog.d("NeuPlayer", "HTTP Request failed, Response Code is:" + responseCode);
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                MediaUtil.closeQuietly(in);
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    /**
     * Unlike readStream, keeps line breaks by appending "\n" after every line, the last included,
     * and also closes the caller's stream. A read error returns whatever was read before it.
     */
    public static String readDataFromStream(InputStream inStream) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder builder = new StringBuilder();
        String text;
        try {
            while ((text = reader.readLine()) != null) {
                builder.append(text).append("\n");
            }
        } catch (IOException e) {
            // ignore
            e.printStackTrace();
        } finally {
            MediaUtil.closeQuietly(reader);
            MediaUtil.closeQuietly(inStream);
        }

        return builder.toString();
    }

    private static String readStream(InputStream in) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            MediaUtil.closeQuietly(reader);
        }

        return stringBuilder.toString();
    }

    private static String getAppName(Context context) {
        String appName = null;

        try {
            // Resolves the app label resource; any failure, such as a missing label, gives null,
            // which checkUserAgent later rejects.
            appName = context.getResources().getString(context.getApplicationInfo().labelRes);
        } catch (Exception e) {
            // ignore
        }

        return appName;
    }

    private static String getAppVersionName(Context context) {
        // Falls back to "UNKNOWN" when the package lookup fails; versionName itself may still be
        // null.
        String version = "UNKNOWN";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            // ignore
        }

        return version;
    }

    /**
     * The system agent, or "Android" when it is empty or not printable ASCII, is followed by the
     * player token, the device type, the lower-cased app name and the version name, the last two
     * only if they pass checkUserAgent. E.g. with no usable http.agent, a phone app labelled "My
     * Player" yields "Android nlmediaplayer(5.8.8) android mobile my player" plus a space and its
     * version.
     */
    public static String getNLUserAgent(Context context) {
        StringBuilder builder = new StringBuilder();
        String defaultUserAgent = System.getProperty("http.agent");
        String androidUserAgent = checkUserAgent(defaultUserAgent) ? defaultUserAgent : "Android";
        builder.append(androidUserAgent);
        builder.append(" nlmediaplayer(");
        builder.append("5.8.8");
        builder.append(")");
        builder.append(" ");
        builder.append(getGarlaVoDeviceType(context));
        String appName = getAppName(context);
        if (checkUserAgent(appName)) {
            builder.append(" ").append(appName.toLowerCase(Locale.US));
        }

        if (checkUserAgent(MediaUtil.getAppVersionName(context))) {
            builder.append(" ").append(MediaUtil.getAppVersionName(context));
        }

        return builder.toString();
    }

    /**
     * Amazon devices report firetv on a TV and kindle otherwise; other TVs report androidtv, and
     * the rest split into tablet and phone tokens.
     */
    private static String getGarlaVoDeviceType(Context context) {
        if(isAmazon()) {
            return isTVDevice(context) ? DEVICE_FIRETV : DEVICE_KINDLE;
        }

        if (isTVDevice(context)) {
            return DEVICE_ANDROIDTV;
        }

        return isTablet(context) ? DEVICE_TABLET : DEVICE_PHONE;
    }

    private static boolean isAmazon() {
        // Exact, case-sensitive match on the build manufacturer.
        return TextUtils.equals(Build.MANUFACTURER, "Amazon");
    }

    public static boolean isLocalDataSource(URI uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            return scheme != null && scheme.equalsIgnoreCase("file");
        }

        return false;
    }

    /**
     * Null input throws NullPointerException and a malformed string throws URISyntaxException from
     * the URI constructor; otherwise the URI overload decides.
     */
    public static boolean isM3u8DataSource(String dataSource) throws URISyntaxException, NullPointerException {
        if (dataSource == null) {
            throw new NullPointerException("Data source can not be null.");
        }

        return isM3u8DataSource(new URI(dataSource));
    }

    /**
     * Tests both the full URI text and its path, so "/live/index.m3u8?token=1" matches through its
     * path. A URI with no path, such as an opaque one, never matches.
     */
    public static boolean isM3u8DataSource(URI uri) {
        if (uri != null) {
            String path = uri.getPath();
            return path != null && (uri.toString().toLowerCase(Locale.US).endsWith(".m3u8")
                    || path.toLowerCase(Locale.US).endsWith(".m3u8"));
        }

        return false;
    }

    /**
     * Same two-way suffix test as isM3u8DataSource, for ".mp4".
     */
    public static boolean isMP4DataSource(URI uri) {
        if (uri != null) {
            String path = uri.getPath();
            return path != null && (uri.toString().toLowerCase(Locale.US).endsWith(".mp4")
                    || path.toLowerCase(Locale.US).endsWith(".mp4"));
        }

        return false;
    }

    private static boolean isTablet(Context context) {
        // TVs are excluded first, whatever their screen width.
        if (isTVDevice(context)) {
            return false;
        }

        // A smallest width of at least 600dp counts as a tablet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            return (context.getResources().getConfiguration().smallestScreenWidthDp >= 600);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return true;
        }

        return false;
    }

    private static boolean isTVDevice(Context context) {
        // A TV is recognised only by the current UI mode type being television.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String parseImageServer(final String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(uri.getScheme())) {
            builder.append(uri.getScheme());
            builder.append("://");
        } else {
            builder.append("http");
            builder.append("://");
        }

        builder.append(uri.getAuthority());
        builder.append("/");
        if (!TextUtils.isEmpty(uri.getPath())) {
            String lastSegment = uri.getLastPathSegment();
            String path = uri.getPath();
            // Skips the leading slash and cuts just before the last occurrence of the last
            // segment; for "/a/b/master.m3u8" that is substring(1, 5), giving "a/b/". With no last
            // segment the whole remaining path is kept.
            String imagesServer = path.substring(path.startsWith("/") ? 1 : 0,
                    lastSegment == null ? path.length() : path.lastIndexOf(lastSegment));
            builder.append(imagesServer);
            // Guarantees the result ends with a slash.
            if (builder.charAt(builder.length() - 1) != '/') {
                builder.append("/");
            }
        }

        return builder.toString();
    }

    public static int parseIntent(Intent intent) {
        // Only VIEW intents whose data scheme is http or https, in any letter case, count as web
        // pages; everything else is unknown.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    scheme = scheme.toLowerCase(Locale.US);
                    if ("http".equals(scheme) || "https".equals(scheme)) {
                        return INTENT_TYPE_WEB_PAGE;
                    }
                }
            }
        }

        return INTENT_TYPE_UNKNOWN;
    }

    /**
     * Parses "domain,bytes" pairs separated by semicolons, e.g. "cdnA,100;cdnB,250" gives two
     * entries with 100 and 250 bytes. A piece that does not split into two comma-separated parts
     * leaves null at its index, only the whole string is trimmed, and a non-numeric byte count
     * throws NumberFormatException. Empty input returns null.
     */
    public static MultiCDNBytes[] parseMultiCDNBytes(String multiCDNBytesKey) {
        if (!TextUtils.isEmpty(multiCDNBytesKey)) {
            multiCDNBytesKey = multiCDNBytesKey.trim();
            String string[] = multiCDNBytesKey.split(";");
            MultiCDNBytes multiCDNBytes[] = new MultiCDNBytes[string.length];
            for (int i = 0, count = string.length; i < count; i++) {
                String kvString[] = string[i].split(",");
                if (kvString.length == 2) {
                    String CDNDomain = kvString[0];
                    long bytes = Long.parseLong(kvString[1]);
                    MultiCDNBytes cdnBytes = new MultiCDNBytes(CDNDomain, bytes);
                    multiCDNBytes[i] = cdnBytes;
                }
            }
            return multiCDNBytes;
        }
        return null;
    }

    public static void pauseAudio(Context context) {
        // Broadcasts the stock music-service command with command set to pause; it only affects
        // players that listen for this action.
        Intent intent = new Intent(AUDIO_CONTROL_ACTION);
        intent.putExtra("command", "pause");
        context.sendBroadcast(intent);
    }
}
