/*
 * Supplies the cast framework with CastOptions built from an NLCastConfiguration held in a static
 * field. When no configuration was set, getCastOptions creates one from the app id returned by
 * CastUtil.getSavedAppId and keeps it for later calls. The image picker, notification options and
 * expanded controller activity go into CastMediaOptions; the receiver id, volume step,
 * stop-on-disconnect and reconnection go into CastOptions.
 */
package com.garlavo.android.chromecast;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.garlavo.android.chromecast.utils.CastUtil;

import java.util.List;

public class NLCastOptionsProvider implements OptionsProvider {

  private static NLCastConfiguration sCastConfiguration;

  /**
   * Package-private. It must be called before the framework first asks for options, or the
   * saved-id fallback is used.
   */
  static void setCastConfiguration(NLCastConfiguration configuration) {
    sCastConfiguration = configuration;
  }

  @Override
  public List<SessionProvider> getAdditionalSessionProviders(Context context) {
    return null;
  }

  @Override
  public CastOptions getCastOptions(Context context) {
    if (sCastConfiguration == null) {
      sCastConfiguration = new NLCastConfiguration(CastUtil.getSavedAppId(context));
    }
    Class<? extends Activity> activityClz = sCastConfiguration.getVideoControllerActivity();
    // Falls back to the app main activity, and to no class name when both are null.
    if (activityClz == null) {
      activityClz = sCastConfiguration.getAppMainActivity();
    }
    CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
        .setImagePicker(sCastConfiguration.getImagePicker())
        .setNotificationOptions(sCastConfiguration.getNotificationOptions())
        .setExpandedControllerActivityClassName(activityClz == null ? null : activityClz.getName())
        .build();
    return new CastOptions.Builder()
        .setReceiverApplicationId(sCastConfiguration.getAppId())
        .setCastMediaOptions(mediaOptions)
        .setVolumeDeltaBeforeIceCreamSandwich(sCastConfiguration.getVolumeIncrement())
        .setStopReceiverApplicationWhenEndingSession(sCastConfiguration.isStopOnDisconnect())
        .setEnableReconnectionService(sCastConfiguration.isEnableWifiReconnect())
        .build();
  }
}
