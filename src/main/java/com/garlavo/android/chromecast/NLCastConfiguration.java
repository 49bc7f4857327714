/*
 * Holds the settings the cast integration reads: the receiver app id, feature switches, volume and
 * skip steps, the image picker, notification and mini controller resources, and the activities the
 * cast screens open. Each value starts at its field default and is changed through a setter or
 * through the nested Builder. The Builder writes straight into one instance and returns that same
 * instance from build. getNotificationOptions turns the stored notification fields into a cast
 * framework NotificationOptions, unless a ready-made one was stored. DefaultImagePicker chooses
 * between the first two images of the media metadata, based on the requested hint type.
 */
package com.garlavo.android.chromecast;

import android.app.Activity;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationActionsProvider;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;
import com.garlavo.android.chromecast.ui.activity.NLCastPlaylistViewActivity;
import com.garlavo.android.chromecast.ui.activity.NLCastVideoControllerActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Contains the configuration of cast framework
 */
public class NLCastConfiguration implements Serializable {

    /**
     * An explicit value keeps the runtime from computing one from the class structure. A computed
     * value changes whenever members change, and instances serialized earlier would then fail to
     * load.
     */
    private static final long serialVersionUID = -1122664630434530267L;

    /**
     * receiver application id
     */
    private final String appId;

    /**
     * This and the next two switches are reachable only through deprecated accessors and toString.
     * NLCastOptionsProvider does not pass them into the cast options.
     */
    private boolean enableChromeCast = true;

    private boolean enablePlaylist = true;

    /**
     * whether the reconnection service is enabled
     */
    private boolean enableWifiReconnect = true;

    private boolean enableCaptionsPreference = true;

    /**
     * whether the receiver application is stopped when the session ends
     */
    private boolean stopOnDisconnect = false;

    /**
     * decreases/increase device volume when using physical volume keys
     */
    private double volumeIncrement = 0.05;

    /**
     * magnitude of forward/rewind action in milliseconds
     */
    private long skipStepMs = 30 * 1000;

    private boolean enableVolumeControl = true;

    /**
     * define logic to pick images; not serializable, so not kept by serialization
     */
    private transient ImagePicker imagePicker = new DefaultImagePicker();

    /**
     * Holds a colour resource id, not a colour value.
     */
    private int showcaseOverlayColorResId = R.color.cast_showcase_default;

    /**
     * define custom layout for mini controller bar
     */
    private int miniControllerLayoutId = R.layout.cast_mini_controller_bar;

    /**
     * When null, getNotificationOptions falls back to skip next, toggle playback and stop casting.
     * A list set here is used as given, and its size decides the compact view indices.
     */
    private List<String> notificationActions;

    /**
     * A drawable resource id, handed to setSmallIconDrawableResId each time notification options
     * are built.
     */
    private int notificationSmallIcon = R.drawable.cast_ic_notification_small_icon;

    /**
     * Neither this nor the provider below is serializable, so serialization keeps neither.
     */
    private transient NotificationOptions notificationOptions;

    /**
     * Handed to the NotificationOptions builder only when non-null. Its setter is package-private,
     * so only classes in this package can attach one.
     */
    private transient NotificationActionsProvider notificationActionsProvider;

    /**
     * Defaults to the base playlist activity. A subclass can be put in through
     * setPlayListViewActivity or the Builder.
     */
    private Class<? extends NLCastPlaylistViewActivity> playlistViewActivity = NLCastPlaylistViewActivity.class;

    /**
     * Serves as the notification's target activity and as the expanded controller activity in
     * NLCastOptionsProvider. If set to null, the target activity is left unset and the provider
     * falls back to appMainActivity.
     */
    private Class<? extends NLCastVideoControllerActivity> videoControllerActivity = NLCastVideoControllerActivity.class;

    /**
     * Has no default and stays null until set. When the video controller activity is also null,
     * the provider passes no expanded controller class name.
     */
    private Class<? extends Activity> appMainActivity;

    /**
     * Create a new plain instance.
     */
    public NLCastConfiguration() {
        // appId is final, so it must be assigned here. It stays null, and NLCastOptionsProvider
        // passes that null straight to setReceiverApplicationId.
        appId = null;
    }

    /**
     * Create a new instance.
     *
     * @param appId the application ID to connect to
     * @see NLCastConfiguration.Builder
     */
    @Deprecated
    public NLCastConfiguration(String appId) {
        // This constructor is the only way to get a non-null app id, since the final field has no
        // setter.
        this.appId = appId;
    }

    void setNotificationActionsProvider(NotificationActionsProvider notificationActionsProvider) {
        this.notificationActionsProvider = notificationActionsProvider;
    }

    @Deprecated
    public String getAppId() {
        return appId;
    }

    public Class<? extends Activity> getAppMainActivity() {
        return appMainActivity;
    }

    /**
     * Can return null after deserialization, because the field is transient and its initializer
     * does not run when an instance is read back. It is also null after setImagePicker(null).
     */
    public ImagePicker getImagePicker() {
        return imagePicker;
    }

    public int getMiniControllerLayoutId() {
        return miniControllerLayoutId;
    }

    /**
     * Returns the stored options when one was set through the deprecated setter. Otherwise it
     * builds a new object on every call from skipStepMs, the action list, the small icon, the
     * target activity and the actions provider, so setter changes show up on the next call.
     */
    public final NotificationOptions getNotificationOptions() {
        if (notificationOptions != null) {
            return notificationOptions;
        }
        // The default list has three actions, so compactViewIndices(3) yields {1, 2}: toggle
        // playback and stop casting go in the compact view.
        List<String> actions = notificationActions != null ? notificationActions :
                Arrays.asList("com.google.android.gms.cast.framework.action.SKIP_NEXT",
                        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING");
        NotificationOptions.Builder builder = new NotificationOptions.Builder()
                .setSkipStepMs(skipStepMs)
                .setActions(actions, compactViewIndices(actions.size()))
                .setSmallIconDrawableResId(notificationSmallIcon);
        // A null controller activity leaves the builder's target activity unset rather than
        // passing null.
        if (videoControllerActivity != null) {
            builder.setTargetActivityClassName(videoControllerActivity.getName());
        }
        if (notificationActionsProvider != null) {
            builder.setNotificationActionsProvider(notificationActionsProvider);
        }
        return builder.build();
    }

    /**
     * Chooses which action positions appear in the compact notification. For more than two actions
     * it always returns positions 1 and 2; otherwise it returns each position in order. Examples:
     * 5 gives {1, 2}, 3 gives {1, 2}, 2 gives {0, 1}, 1 gives {0}, and 0 gives an empty array.
     */
    private static int[] compactViewIndices(int count) {
        if (count > 2) {
            return new int[]{1, 2};
        }
        int[] indices = new int[count];
        for (int i = 0; i < count; i++) {
            indices[i] = i;
        }
        return indices;
    }

    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public Class<? extends NLCastPlaylistViewActivity> getPlaylistViewActivity() {
        return playlistViewActivity;
    }

    public int getShowcaseOverlayColorResId() {
        return showcaseOverlayColorResId;
    }

    public long getSkipStepMs() {
        return skipStepMs;
    }

    public Class<? extends NLCastVideoControllerActivity> getVideoControllerActivity() {
        return videoControllerActivity;
    }

    /**
     * @deprecated please use {@link #getAppMainActivity()} to get the app main activity.
     */
    @Deprecated
    public Class<? extends Activity> getVideoControllerParentActivity() {
        // Reads the same field as getAppMainActivity, so the two getters always agree.
        return appMainActivity;
    }

    public double getVolumeIncrement() {
        return volumeIncrement;
    }

    @Deprecated
    public boolean isEnableCaptionsPreference() {
        return enableCaptionsPreference;
    }

    @Deprecated
    public boolean isEnableChromeCast() {
        return enableChromeCast;
    }

    @Deprecated
    public boolean isEnablePlaylist() {
        return enablePlaylist;
    }

    public boolean isEnableVolumeControl() {
        return enableVolumeControl;
    }

    public boolean isEnableWifiReconnect() {
        return enableWifiReconnect;
    }

    public boolean isStopOnDisconnect() {
        return stopOnDisconnect;
    }

    public void setAppMainActivity(Class<? extends Activity> appMainActivity) {
        this.appMainActivity = appMainActivity;
    }

    @Deprecated
    public void setEnableCaptionsPreference(boolean enableCaptionsPreference) {
        this.enableCaptionsPreference = enableCaptionsPreference;
    }

    @Deprecated
    public void setEnableChromeCast(boolean enableChromeCast) {
        this.enableChromeCast = enableChromeCast;
    }

    @Deprecated
    public void setEnablePlaylist(boolean enablePlaylist) {
        this.enablePlaylist = enablePlaylist;
    }

    public void setEnableVolumeControl(boolean enableVolumeControl) {
        this.enableVolumeControl = enableVolumeControl;
    }

    public void setEnableWifiReconnect(boolean enableWifiReconnect) {
        this.enableWifiReconnect = enableWifiReconnect;
    }

    /**
     * @deprecated Please use {@link #setSkipStepMs(long)}
     */
    @Deprecated
    public void setForwardStep(long forwardStep) {
        // Delegates so that both names write the single skipStepMs field.
        this.setSkipStepMs(forwardStep);
    }

    public void setImagePicker(ImagePicker imagePicker) {
        this.imagePicker = imagePicker;
    }

    public void setMiniControllerLayoutId(int miniControllerLayoutId) {
        this.miniControllerLayoutId = miniControllerLayoutId;
    }

    /**
     * @param actions list of new notification actions
     */
    public void setNotificationActions(List<String> actions) {
        // The list is stored by reference and not copied. Changes made to it afterwards affect the
        // next getNotificationOptions call.
        notificationActions = actions;
    }

    @Deprecated
    public void setNotificationOptions(NotificationOptions options) {
        // Once this is non-null, getNotificationOptions returns it unchanged and ignores
        // skipStepMs, the action list, the icon, the target activity and the actions provider.
        notificationOptions = options;
    }

    public void setNotificationSmallIcon(int notificationSmallIcon) {
        this.notificationSmallIcon = notificationSmallIcon;
    }

    public void setPlayListViewActivity(Class<? extends NLCastPlaylistViewActivity> playlistViewActivity) {
        this.playlistViewActivity = playlistViewActivity;
    }

    public void setShowcaseOverlayColorResId(int showcaseOverlayColorResId) {
        this.showcaseOverlayColorResId = showcaseOverlayColorResId;
    }

    public void setSkipStepMs(long skipStepMs) {
        // No range check is made; the value goes unchanged into NotificationOptions.setSkipStepMs.
        this.skipStepMs = skipStepMs;
    }

    public void setStopOnDisconnect(boolean stopOnDisconnect) {
        this.stopOnDisconnect = stopOnDisconnect;
    }

    public void setVideoControllerActivity(Class<? extends NLCastVideoControllerActivity> videoControllerActivity) {
        this.videoControllerActivity = videoControllerActivity;
    }

    /**
     * @deprecated please use {@link #setAppMainActivity(Class)}
     */
    @Deprecated
    public void setVideoControllerParentActivity(Class<? extends Activity> videoControllerParentActivity) {
        // Writes the same field as setAppMainActivity.
        this.appMainActivity = videoControllerParentActivity;
    }

    public void setVolumeIncrement(double volumeIncrement) {
        // No range check is made; NLCastOptionsProvider passes the value to
        // setVolumeDeltaBeforeIceCreamSandwich as it is.
        this.volumeIncrement = volumeIncrement;
    }

    @Override
    public String toString() {
        // Prints every instance field except notificationActionsProvider. notificationOptions
        // shows the stored field, so it reads null unless the deprecated setter was used, even
        // though getNotificationOptions would build one.
        final StringBuilder sb = new StringBuilder();
        sb.append("NLCastConfiguration{");
        sb.append("appId='").append(appId).append('\'');
        sb.append(", enableChromeCast=").append(enableChromeCast);
        sb.append(", enablePlaylist=").append(enablePlaylist);
        sb.append(", enableWifiReconnect=").append(enableWifiReconnect);
        sb.append(", enableCaptionsPreference=").append(enableCaptionsPreference);
        sb.append(", stopOnDisconnect=").append(stopOnDisconnect);
        sb.append(", volumeIncrement=").append(volumeIncrement);
        sb.append(", skipStepMs=").append(skipStepMs);
        sb.append(", enableVolumeControl=").append(enableVolumeControl);
        sb.append(", imagePicker=").append(imagePicker);
        sb.append(", showcaseOverlayColorResId=").append(showcaseOverlayColorResId);
        sb.append(", miniControllerLayoutId=").append(miniControllerLayoutId);
        sb.append(", notificationActions=").append(notificationActions);
        sb.append(", notificationSmallIcon=").append(notificationSmallIcon);
        sb.append(", notificationOptions=").append(notificationOptions);
        sb.append(", playlistViewActivity=").append(playlistViewActivity);
        sb.append(", videoControllerActivity=").append(videoControllerActivity);
        sb.append(", appMainActivity=").append(appMainActivity);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Wraps one configuration created in its constructor. build returns that same object each
     * time, so a setter called after build also changes a configuration already handed out.
     */
    public static class Builder {
        private final NLCastConfiguration configuration;

        /**
         * Create a plain builder instance.
         */
        public Builder() {
            configuration = new NLCastConfiguration();
        }

        @Deprecated
        public Builder(String appId) {
            // This is the only Builder route to a non-null app id.
            configuration = new NLCastConfiguration(appId);
        }

        /**
         * Creates {@link NLCastConfiguration} instance with the given configuration.
         */
        public NLCastConfiguration build() {
            return configuration;
        }

        /**
         * Returns void, unlike most Builder setters, so it cannot sit in the middle of a call
         * chain.
         */
        public void setAppMainActivity(Class<? extends Activity> appMainActivity) {
            configuration.setAppMainActivity(appMainActivity);
        }

        @Deprecated
        public Builder setEnableCaptionsPreference(boolean enableCaptionsPreference) {
            configuration.setEnableCaptionsPreference(enableCaptionsPreference);
            return this;
        }

        @Deprecated
        public Builder setEnableChromeCast(boolean enableChromeCast) {
            configuration.setEnableChromeCast(enableChromeCast);
            return this;
        }

        @Deprecated
        public Builder setEnablePlaylist(boolean enablePlaylist) {
            configuration.setEnablePlaylist(enablePlaylist);
            return this;
        }

        public Builder setEnableVolumeControl(boolean enableVolumeControl) {
            configuration.setEnableVolumeControl(enableVolumeControl);
            return this;
        }

        public Builder setEnableWifiReconnect(boolean enableWifiReconnect) {
            configuration.setEnableWifiReconnect(enableWifiReconnect);
            return this;
        }

        public Builder setMiniControllerLayoutId(int miniControllerLayoutId) {
            configuration.setMiniControllerLayoutId(miniControllerLayoutId);
            return this;
        }

        public Builder setNotificationSmallIcon(int notificationSmallIcon) {
            configuration.setNotificationSmallIcon(notificationSmallIcon);
            return this;
        }

        public Builder setPlaylistViewActivity(Class<? extends NLCastPlaylistViewActivity> playlistViewActivity) {
            configuration.setPlayListViewActivity(playlistViewActivity);
            return this;
        }

        public Builder setShowcaseOverlayColorResId(int showcaseOverlayColorResId) {
            configuration.setShowcaseOverlayColorResId(showcaseOverlayColorResId);
            return this;
        }

        public Builder setSkipStepMs(long skipStepMs) {
            configuration.setSkipStepMs(skipStepMs);
            return this;
        }

        public Builder setStopOnDisconnect(boolean stopOnDisconnect) {
            configuration.setStopOnDisconnect(stopOnDisconnect);
            return this;
        }

        public Builder setVideoControllerActivity(Class<? extends NLCastVideoControllerActivity> videoControllerActivity) {
            configuration.setVideoControllerActivity(videoControllerActivity);
            return this;
        }

        /**
         * @deprecated please use {@link #setAppMainActivity(Class)}
         */
        @Deprecated
        public void setVideoControllerParentActivity(Class<? extends Activity> appMainActivity) {
            // Writes appMainActivity, exactly as setAppMainActivity does.
            configuration.setAppMainActivity(appMainActivity);
        }

        public Builder setVolumeIncrement(double volumeIncrement) {
            configuration.setVolumeIncrement(volumeIncrement);
            return this;
        }
    }

    /**
     * Default picker. With one image it returns that image. With two or more it returns the first
     * when the hint's type code is 0, and the second otherwise, including when the hint itself is
     * null.
     */
    public static class DefaultImagePicker extends ImagePicker {

        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints type) {
            // Null metadata, or metadata without images, gives no image at all.
            if ((mediaMetadata == null) || !mediaMetadata.hasImages()) {
                return null;
            }
            List<WebImage> images = mediaMetadata.getImages();
            switch (images.size()) {
                case 1:
                    return images.get(0);
                default:
                    // Example: three images and a hint of type 1 return images.get(1). A third or
                    // later image is never chosen.
                    return (type != null && type.getType() == 0) ? images.get(0)
                            : images.get(1);
            }
        }
    }
}
