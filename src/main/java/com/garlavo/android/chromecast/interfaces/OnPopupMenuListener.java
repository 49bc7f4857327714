package com.garlavo.android.chromecast.interfaces;

/**
 * The choices of the cast queue pop-up menu; each returns true when it succeeded.
 */
public interface OnPopupMenuListener extends OnPlayNowListener {
    boolean onAddToQueueClicked();

    boolean onPlayNextClicked();
}
