package com.garlavo.android.chromecast.ui.player.widget;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.garlavo.android.chromecast.provider.NLCastProvider;

/**
 * A view inside a CastVideoController that shows the cast video: it is handed the controller's
 * UIMediaController once, and every video the controller opens.
 */
public interface ICastControl {

    void onBindCastController(UIMediaController controller);

    void onPlayVideo(NLCastProvider provider);
}
