/*
 * Static helpers for the cast UI, gathered in a class that cannot be instantiated. Some helpers
 * keep app id and dialog flags in one private SharedPreferences file, cached in a static field by
 * the first call that passes a non-null Context. Others compare media by the id in their custom
 * data, copy queue items with their ids cleared, read values from cookie lists, and pick a device
 * id through a chain of fallbacks. The popup helpers build a queue menu whose clicks go to
 * NLCast.getManager(), either directly or through a listener, and report the outcome with a toast.
 */
package com.garlavo.android.chromecast.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastTextProvider;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.interfaces.OnPlayNowListener;
import com.garlavo.android.chromecast.interfaces.OnPopupMenuListener;
import com.garlavo.android.chromecast.provider.NLCastProvider;

import java.net.HttpCookie;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class CastUtil {

    /**
     * Created lazily by getPreferences and shared by every preference helper afterwards.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Built on the first call to getDateTimeGMTFormatter and reused by all later calls.
     */
    private static DateFormat gmtFormat;

    private CastUtil() {
    }

    /**
     * With a null context this returns whatever instance is already cached, which is null if no
     * earlier call passed a context; callers check for null and then skip the read or write.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return sharedPreferences;
        }

        final String S_SHARE_NAME = "CastUtil.S_SHARE_NAME";

        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(S_SHARE_NAME, Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    /**
     * Depending on the device type, switch the screen orientation
     */
    public static void adjustOrientation(Activity context) {
        if (context == null) {
            return;
        }

        // The choice comes from the cast_device_type resource (see isPhone), so it follows the
        // device's resource qualifiers and not the current screen size.
        final boolean isPhone = isPhone(context);
        if (isPhone) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Ask user to install/upgrade Google Play services and return
     * availability status.
     *
     * @param activity The activity used to start the installation intent
     * @return Google Play services availability status.
     * @deprecated use NLCast.getManager().checkGooglePlayServices(activity)
     * instead.
     */
    @Deprecated
    public static boolean checkGooglePlayServices(Activity activity) {
        return NLCast.getManager().checkGooglePlayServices(activity);
    }

    /**
     * Two MediaInfo objects match when customData.appdata.id is the same; a missing customData or
     * appdata gives a null id, so two items that both lack it count as equal, while a null
     * argument always gives false.
     */
    public static boolean equals(MediaInfo left, MediaInfo right) {
        if (left != null && right != null) {
            final JSONObject custom1 = left.getCustomData();
            final JSONObject custom2 = right.getCustomData();
            final JSONObject appData1 = custom1 == null ? null : custom1.optJSONObject("appdata");
            final JSONObject appData2 = custom2 == null ? null : custom2.optJSONObject("appdata");
            final String id1 = appData1 == null ? null : appData1.optString("id");
            final String id2 = appData2 == null ? null : appData2.optString("id");
            return TextUtils.equals(id1, id2);
        }
        return false;
    }

    /**
     * Matches on content id alone; two null content ids count as equal, but a null provider never
     * matches.
     */
    public static boolean equals(NLCastProvider left, NLCastProvider right) {
        if (left != null && right != null) {
            return TextUtils.equals(left.getContentId(), right.getContentId());
        }
        return false;
    }

    /**
     * get the GMT time formatter
     *
     * @return a DateFormat instance
     */
    public static DateFormat getDateTimeGMTFormatter() {
        if (gmtFormat == null) {
            // The pattern has no zone suffix, so the GMT zone set on the next line is what makes
            // the output GMT.
            gmtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        return gmtFormat;
    }

    /**
     * get device unique id
     *
     * @param context a Context instance
     * @return the unique id
     */
    @SuppressLint("NewApi")
    public static String getDeviceId(Context context) {
        // Without READ_PHONE_STATE both telephony and serial lookups are skipped and the method
        // goes straight to ANDROID_ID.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephony != null) {
                    // The device id comes first and the subscriber id is used only when it is
                    // empty; an empty result from both falls through to the serial lookup.
                    String deviceId = telephony.getDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = telephony.getSubscriberId();
                    }

                    if (!TextUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                }
            } catch (Exception e) {
                //ignore
            }

            try {
                String serial;
                // From Android O onward the serial must be read through Build.getSerial(); older
                // releases expose the Build.SERIAL field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serial = Build.getSerial();
                } else {
                    serial = Build.SERIAL;
                }

                // A serial of "unknown" is rejected just like an empty one, so those devices fall
                // through to ANDROID_ID.
                if (!TextUtils.isEmpty(serial) && !"unknown".equals(serial)) {
                    return serial;
                }
            } catch (Exception e) {
                //ignore
            }
        }

        // Last fallback, reached without the permission or when every earlier source gave nothing
        // usable.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the value of the first cookie named JSESSIONID; later duplicates are ignored, and a
     * null or empty list or no match gives null.
     */
    public static String getJSESSIONID(List<HttpCookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return null;
        }

        for (HttpCookie cookie : cookies) {
            if (TextUtils.equals(cookie.getName(), "JSESSIONID")) {
                return cookie.getValue();
            }
        }

        return null;
    }

    // errorCode is a Google Play services ConnectionResult code
    public static String getMessage(Context context, int errorCode) {
        Resources res = context.getResources();
        String text;
        // Each handled code selects its own string resource; any other value, such as 4, falls to
        // the unknown-issue text.
        switch (errorCode) {
            case 1:
                text = res.getString(R.string.cast_common_google_play_services_install_text);
                break;
            case 2:
                text = res.getString(R.string.cast_common_google_play_services_update_text);
                break;
            case 3:
                text = res.getString(R.string.cast_common_google_play_services_enable_text);
                break;
            case 5:
                text = res.getString(R.string.cast_common_google_play_services_invalid_account_text);
                break;
            case 7:
                text = res.getString(R.string.cast_common_google_play_services_network_error_text);
                break;
            case 9:
                text = res.getString(R.string.cast_common_google_play_services_unsupported_text);
                break;
            case 12:
                text = res.getString(R.string.cast_common_google_play_services_unsupported_date_text);
                break;
            default:
                text = res.getString(R.string.cast_common_google_play_services_unknown_issue);
        }

        return text;
    }

    /**
     * Same lookup as getJSESSIONID but for the X-NL-DC cookie: the first match wins, and no match
     * gives null.
     */
    public static String getNLDC(List<HttpCookie> cookies) {
        if (cookies == null || cookies.isEmpty()) {
            return null;
        }

        for (HttpCookie cookie : cookies) {
            if (TextUtils.equals(cookie.getName(), "X-NL-DC")) {
                return cookie.getValue();
            }
        }

        return null;
    }

    /**
     * Returns null when no preferences could be obtained or no app id has been saved through
     * saveAppId.
     */
    public static String getSavedAppId(Context context) {
        final SharedPreferences pref = CastUtil.getPreferences(context);
        if (pref == null) {
            return null;
        }

        final String S_SHARE_NAME_KEY_APP_ID = "S_SHARE_NAME_KEY_APP_ID";
        return pref.getString(S_SHARE_NAME_KEY_APP_ID, null);
    }

    public static String getUserType(boolean subscriber
            , boolean subscriberPremium
            , boolean subscriberTve
            , boolean subscriberTvePremium) {
        return "Subscriber";
    }

    /**
     * False until markHasShowPlayServiceDialog has run, and also false when no preferences could
     * be obtained.
     */
    public static boolean hasShowPlayServiceDialog(Context context) {
        final SharedPreferences pref = CastUtil.getPreferences(context);
        if (pref == null) {
            return false;
        }

        final String S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG = "CastUtil.S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG";
        return pref.getBoolean(S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG, false);
    }

    public static boolean hitTest(View target, int x, int y) {
        // Translation is rounded by adding 0.5 and truncating, so a translationX of 4.6 becomes 5.
        final int tx = (int) (ViewCompat.getTranslationX(target) + 0.5f);
        final int ty = (int) (ViewCompat.getTranslationY(target) + 0.5f);
        final int l = target.getLeft() + tx;
        final int t = target.getTop() + ty;
        final int r = target.getRight() + tx;
        final int b = target.getBottom() + ty;
        // All four edges are inclusive: with left 10, right 110 and tx 5 the box spans 15 to 115,
        // so x = 115 still counts as a hit.
        return x >= l && x <= r && y >= t && y <= b;
    }

    /**
     * Reads the app's default SharedPreferences, not the private file used by the other preference
     * helpers.
     */
    public static boolean isFtuShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("googlecast-introOverlayShown", false);
    }

    @Deprecated
    public static boolean isGooglePlayServicesAvailable(Context context) {
        return NLCast.getManager().isGooglePlayServicesAvailable();
    }

    /**
     * determine whether it is a phone device
     */
    public static boolean isPhone(Context context) {
        // A cast_device_type resource value of 0 means phone; any other value is treated as a
        // tablet by isTablet.
        return context.getResources().getInteger(R.integer.cast_device_type) == 0;
    }

    /**
     * determine whether it is a tablet device
     */
    public static boolean isTablet(Context context) {
        return !isPhone(context);
    }

    public static void markHasShowPlayServiceDialog(Context context) {
        final SharedPreferences pref = CastUtil.getPreferences(context);
        if (pref == null) {
            return;
        }

        final String S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG = "CastUtil.S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG";
        // commit() writes synchronously, so the flag is on disk before this method returns, unlike
        // saveAppId's apply().
        pref.edit()
            .putBoolean(S_SHARE_NAME_KEY_HAS_SHOW_PLAY_SERVICE_DIALOG, true)
            .commit();
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    /**
     * Null or empty text gives the default without parsing; unparsable text such as "12a" prints
     * the stack trace and also gives the default.
     */
    public static int parseInt(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }

        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * rebuild specified queue, all of the MediaQueueItem ids will be assigned
     * a new one
     */
    public static MediaQueueItem[] rebuildQueue(List<MediaQueueItem> queue) {
        // A null or empty queue gives null rather than an empty array.
        if (queue != null && !queue.isEmpty()) {
            MediaQueueItem[] items = new MediaQueueItem[queue.size()];
            for (int index = 0; index < queue.size(); index++) {
                items[index] = rebuildQueueItem(queue.get(index));
            }
            return items;
        }
        return null;
    }

    /**
     * Only the existing items are rebuilt; the appended item is stored as given. With a queue of 3
     * the result has length 4 and item sits at index 3; a null or empty queue gives a one-element
     * array holding just item.
     */
    public static MediaQueueItem[] rebuildQueueAndAppend(List<MediaQueueItem> queue, MediaQueueItem item) {
        if (queue != null && !queue.isEmpty()) {
            final MediaQueueItem[] items = new MediaQueueItem[queue.size() + 1];
            for (int index = 0; index < queue.size(); index++) {
                items[index] = rebuildQueueItem(queue.get(index));
            }
            items[queue.size()] = item;
            return items;
        } else {
            return new MediaQueueItem[]{item};
        }
    }

    /**
     * rebuild the specified MediaQueueItem, the MediaQueueItem id will be
     * assigned a new one
     */
    public static MediaQueueItem rebuildQueueItem(MediaQueueItem item) {
        // The Builder copies the item and clearItemId() drops its id, so the copy can be loaded
        // again as a new entry.
        return new MediaQueueItem.Builder(item)
                .clearItemId()
                .build();
    }

    /**
     * apply() saves asynchronously; a null result from getPreferences makes this a silent no-op.
     */
    public static void saveAppId(Context context, String appId) {
        final SharedPreferences pref = CastUtil.getPreferences(context);
        if (pref == null) {
            return;
        }

        final String S_SHARE_NAME_KEY_APP_ID = "S_SHARE_NAME_KEY_APP_ID";
        pref.edit()
            .putString(S_SHARE_NAME_KEY_APP_ID, appId)
            .apply();
    }

    /**
     * Does nothing if parent is null, the id is not found, or the found view is not a TextView.
     */
    public static void setText(View parent, int id, int res) {
        if (parent == null) {
            return;
        }

        View view = parent.findViewById(id);
        if (view == null) {
            return;
        }

        if (view instanceof TextView) {
            setText((TextView) view, res);
        }
    }

    public static void setText(TextView view, int res) {
        // The text comes from the cast manager's getString, not from the view's own resources.
        String text = NLCast.getManager().getString(res);
        setText(view, text);
    }

    public static void setText(TextView view, String text) {
        if (view == null) {
            return;
        }

        // Null text is shown as an empty string, which clears the view.
        view.setText(text == null ? "" : text);
    }

    public static PopupMenu showQueuePopup(final Context context, View button, final OnPopupMenuListener listener) {
        // Any null argument stops the method before a menu is built and makes it return null.
        if (context == null || button == null || listener == null) {
            Log.w("CastUtil", "showQueuePopup(): not connected to a cast device");
            return null;
        }

        PopupMenu popup = new PopupMenu(context, button);
        MenuInflater inflater = popup.getMenuInflater();
        boolean isQueueDetached = NLCast.getManager().isQueueDetached();
        // A detached queue inflates the play-now-only menu; otherwise the full queue menu is used,
        // so each findItem below may return null and is checked before use.
        inflater.inflate(isQueueDetached ? R.menu.menu_cast_popup_queue_play_now : R.menu.menu_cast_popup_queue_all,
                popup.getMenu());
        if (popup.getMenu() != null) {
            MenuItem menuItem = popup.getMenu().findItem(R.id.action_play_now);
            if (menuItem != null) {
                // Titles are replaced with text from NLCastTextProvider, overriding the titles
                // defined in the menu resources.
                menuItem.setTitle(NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_playnow));
            }
            menuItem = popup.getMenu().findItem(R.id.action_add_to_queue);
            if (menuItem != null) {
                menuItem.setTitle(NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_addtoqueue));
            }
            menuItem = popup.getMenu().findItem(R.id.action_play_next);
            if (menuItem != null) {
                menuItem.setTitle(NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_playnext));
            }
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final int id = item.getItemId();
                // An item id other than the three handled below leaves success false, so it also
                // shows the failure toast.
                boolean success = false;
                String msg = null;

                if (R.id.action_play_now == id) {
                    success = listener.onPlay();
                    msg = NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_queueplaynow);
                } else if (R.id.action_add_to_queue == id) {
                    success = listener.onAddToQueueClicked();
                    msg = NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_addedtoqueue);
                } else if (R.id.action_play_next == id) {
                    success = listener.onPlayNextClicked();
                    msg = NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_queueplaynext);
                }

                // On failure only the failure toast appears and false is returned; the success
                // message is dropped.
                if (!success) {
                    Toast.makeText(context,
                            NLCastTextProvider.getInstance().getString(context, R.string.nl_cast_queuefailed),
                            Toast.LENGTH_SHORT).show();
                    return false;
                }
                // A blank or whitespace-only success message shows no toast.
                if (msg != null && msg.trim().length() > 0) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        popup.show();

        return popup;
    }

    public static PopupMenu showQueuePopup(final Context context, View button, final NLCastProvider provider) {
        // Context is not checked here; a null context reaches the listener overload, which returns
        // null.
        if (NLCast.getManager() == null || button == null) {
            return null;
        }

        return showQueuePopup(context, button, new OnPopupMenuListener() {
            @Override
            public boolean onPlay() {
                // playNow reports no result, so Play Now always counts as a success and shows its
                // toast.
                NLCast.getManager().playNow(provider);
                return true;
            }

            @Override
            public boolean onAddToQueueClicked() {
                return NLCast.getManager().addToQueue(provider);
            }

            @Override
            public boolean onPlayNextClicked() {
                return NLCast.getManager().playNext(provider);
            }

        });
    }

    public static PopupMenu showQueuePopup(final Context context,
                                           View button,
                                           final NLCastProvider provider,
                                           final OnPlayNowListener playNowListener) {
        if (NLCast.getManager() == null || button == null) {
            return null;
        }

        return showQueuePopup(context, button, new OnPopupMenuListener() {
            @Override
            public boolean onPlay() {
                // A null playNowListener counts as success, so Play Now then only shows its toast
                // and does nothing else.
                return playNowListener == null || playNowListener.onPlay();
            }

            @Override
            public boolean onAddToQueueClicked() {
                return NLCast.getManager().addToQueue(provider);
            }

            @Override
            public boolean onPlayNextClicked() {
                return NLCast.getManager().playNext(provider);
            }

        });
    }

}
