package com.garlavo.android.chromecast;

import android.content.Context;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationAction;
import com.google.android.gms.cast.framework.media.NotificationActionsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of the cast media notification. By default: skip to next (only with the playlist
 * enabled), play/pause and stop casting. The app may set its own actions and icons, or a provider
 * of its own, which then decides alone.
 */
class NLCastNotificationConfig extends NotificationActionsProvider {

    private boolean enablePlaylist;
    private List<String> actions;
    private int[] icons;
    private NotificationActionsProvider customProvider;

    NLCastNotificationConfig(Context context, boolean enablePlaylist) {
        super(context);
        this.enablePlaylist = enablePlaylist;
    }

    /**
     * @return the app's provider when one is set, else this one.
     */
    NotificationActionsProvider getNotificationActionsProvider() {
        return customProvider != null ? customProvider : this;
    }

    void setEnablePlaylist(boolean enablePlaylist) {
        this.enablePlaylist = enablePlaylist;
    }

    /**
     * @param actions MediaIntentReceiver actions (or the app's own), in button order.
     * @param icons   an icon resource per action; a missing one falls back to the default icon of
     *                a known action.
     */
    void setNotificationActions(List<String> actions, int[] icons) {
        this.actions = actions != null ? new ArrayList<>(actions) : null;
        this.icons = icons;
    }

    void setNotificationActionsProvider(NotificationActionsProvider provider) {
        customProvider = provider;
    }

    @Override
    public List<NotificationAction> getNotificationActions() {
        if (customProvider != null) {
            return customProvider.getNotificationActions();
        }
        List<String> names = actions;
        if (names == null) {
            names = new ArrayList<>();
            if (enablePlaylist) {
                names.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
            }
            names.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
            names.add(MediaIntentReceiver.ACTION_STOP_CASTING);
        }
        List<NotificationAction> result = new ArrayList<>(names.size());
        for (int i = 0; i < names.size(); i++) {
            String action = names.get(i);
            int icon = icons != null && i < icons.length && icons[i] != 0 ? icons[i] : defaultIcon(action);
            result.add(new NotificationAction.Builder().setAction(action).setIconResId(icon).build());
        }
        return result;
    }

    /**
     * The compact view shows play/pause and stop casting, or the first two buttons when the app
     * set its own.
     */
    @Override
    public int[] getCompactViewActionIndices() {
        if (customProvider != null) {
            return customProvider.getCompactViewActionIndices();
        }
        List<NotificationAction> all = getNotificationActions();
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            String action = all.get(i).getAction();
            if (MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK.equals(action)
                    || MediaIntentReceiver.ACTION_STOP_CASTING.equals(action)) {
                indices.add(i);
            }
        }
        if (indices.isEmpty()) {
            for (int i = 0; i < Math.min(2, all.size()); i++) {
                indices.add(i);
            }
        }
        int[] result = new int[indices.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = indices.get(i);
        }
        return result;
    }

    private static int defaultIcon(String action) {
        if (MediaIntentReceiver.ACTION_SKIP_NEXT.equals(action)) {
            return R.drawable.cast_ic_notification_skip_next;
        } else if (MediaIntentReceiver.ACTION_SKIP_PREV.equals(action)) {
            return R.drawable.cast_ic_notification_skip_prev;
        } else if (MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK.equals(action)) {
            NLCastManager manager = NLCast.getManager();
            boolean playing = manager != null && manager.getPlaybackStatus() == MediaStatus.PLAYER_STATE_PLAYING;
            return playing ? R.drawable.cast_ic_notification_pause : R.drawable.cast_ic_notification_play;
        } else if (MediaIntentReceiver.ACTION_FORWARD.equals(action)) {
            return R.drawable.cast_ic_notification_forward;
        } else if (MediaIntentReceiver.ACTION_REWIND.equals(action)) {
            return R.drawable.cast_ic_notification_rewind;
        }
        return R.drawable.cast_ic_notification_disconnect;
    }
}
