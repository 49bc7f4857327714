package com.garlavo.android.chromecast.interfaces;

import com.garlavo.android.chromecast.provider.NLCastProvider;

/**
 * Told when the receiver's media changes; either side may be null (nothing playing).
 */
public interface OnCastVideoChangeListener {
    void onVideoChange(NLCastProvider current, NLCastProvider last);
}
