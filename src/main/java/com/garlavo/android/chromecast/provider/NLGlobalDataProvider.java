package com.garlavo.android.chromecast.provider;

/**
 * Supplies the user and session data every cast request carries (see
 * NLCastManager.setGlobalDataProvider and NLCastBase.toCastProvider).
 */
public interface NLGlobalDataProvider {

    /**
     * Asked once per request built, so it can reflect the current sign-in state.
     */
    NLCastGlobalData getGlobalData();
}
