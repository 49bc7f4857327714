/*
 * Supplies the media route dialogs with custom chooser and controller fragment subclasses, each
 * given its own theme. The two flags are plain fields with setters, and their values are copied
 * into each controller dialog at creation time, so a later setter call only affects dialogs
 * created after it.
 */
package com.garlavo.android.chromecast.provider;

import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.ui.widget.NLMediaRouteChooserDialogFragment;
import com.garlavo.android.chromecast.ui.widget.NLMediaRouteControllerDialogFragment;

/**
 * The video factory to create {@link MediaRouteChooserDialogFragment} and {@link MediaRouteControllerDialogFragment}
 */
public class NLVideoMediaRouteDialogFactory extends MediaRouteDialogFactory {

    /**
     * Both flags default to true, so volume control and the controller activity are enabled unless
     * a setter turns them off before the dialog is created.
     */
    private boolean enableVolumeControl = true;
    private boolean enableCastControllerActivity = true;

    public boolean isEnableCastControllerActivity() {
        return enableCastControllerActivity;
    }

    public boolean isEnableVolumeControl() {
        return enableVolumeControl;
    }

    @Override
    public MediaRouteChooserDialogFragment onCreateChooserDialogFragment() {
        NLMediaRouteChooserDialogFragment fragment = new NLMediaRouteChooserDialogFragment();
        // The chooser receives only a theme; neither flag applies to it.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CastChooserTheme);
        return fragment;
    }

    @Override
    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
        NLMediaRouteControllerDialogFragment fragment = new NLMediaRouteControllerDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CastControllerTheme);
        // Values are copied here, so changing the factory's flags afterwards does not reach a
        // dialog that is already open.
        fragment.setEnableVolumeControl(enableVolumeControl);
        fragment.setEnableCastControllerActivity(enableCastControllerActivity);
        return fragment;
    }

    public void setEnableCastControllerActivity(boolean enableCastControllerActivity) {
        this.enableCastControllerActivity = enableCastControllerActivity;
    }

    public void setEnableVolumeControl(boolean enableVolumeControl) {
        this.enableVolumeControl = enableVolumeControl;
    }
}
