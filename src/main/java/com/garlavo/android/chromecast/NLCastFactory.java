package com.garlavo.android.chromecast;

/**
 * Makes the process' NLCastManager (see NLCast.setCastFactory), so an app can use its own
 * subclass.
 */
public interface NLCastFactory {
    NLCastManager createCastManager();
}
