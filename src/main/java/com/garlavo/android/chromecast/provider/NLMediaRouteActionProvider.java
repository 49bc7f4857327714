package com.garlavo.android.chromecast.provider;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.ui.widget.NLMediaRouteButton;

public class NLMediaRouteActionProvider extends MediaRouteActionProvider {

    private NLMediaRouteButton mMediaRouteButton;

    /**
     * Taken from the manager when the provider is created, otherwise opaque white in ARGB.
     */
    private int mButtonColor = NLCast.getManager() == null ? 0xFFFFFFFF :
            NLCast.getManager().getCastButtonColor();

    public NLMediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public MediaRouteButton onCreateMediaRouteButton() {
        // The button is created lazily, so the stored color is applied here for any style set
        // before creation.
        mMediaRouteButton = new NLMediaRouteButton(getContext());
        mMediaRouteButton.setCastButtonStyle(mButtonColor);
        return mMediaRouteButton;
    }

    /**
     * Customize the MediaRoute action icon color by providing an int.
     *
     * @param color the icon color
     */
    public void setCastButtonStyle(int color) {
        mButtonColor = color;
        // Before the button exists the color is only stored; onCreateMediaRouteButton applies it
        // later.
        if (mMediaRouteButton != null) {
            mMediaRouteButton.setCastButtonStyle(mButtonColor);
        }
    }

    /**
     * Customize the MediaRoute action icon color by providing a boolean.
     *
     * @param enabled true for white (0xFFFFFFFF), false for black (0xFF000000).
     */
    public void setCastButtonStyle(boolean enabled) {
        mButtonColor = enabled ? 0xFFFFFFFF : 0xFF000000;// white : black
        if (mMediaRouteButton != null) {
            mMediaRouteButton.setCastButtonStyle(mButtonColor);
        }
    }

}
