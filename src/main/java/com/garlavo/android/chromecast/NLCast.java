/*
 * Hands out one process-wide cast manager, created lazily by a factory that can be replaced.
 * getManager builds the manager on its first call, using the default factory (a plain
 * NLCastManager) when none was set, and caches it. A factory set after that first call does not
 * replace the cached manager.
 */
package com.garlavo.android.chromecast;

public class NLCast {

    private static NLCastFactory castFactory = null;

    private static NLCastManager manager = null;

    private static final NLCastFactory defaultCastFactory = new NLCastFactory() {
        @Override
        public NLCastManager createCastManager() {
            return new NLCastManager();
        }
    };

    private NLCast() {
    }

    public static NLCastFactory getCastFactory() {
        if (castFactory == null) {
            castFactory = defaultCastFactory;
        }
        return castFactory;
    }

    public static NLCastManager getManager() {
        if (manager == null) {
            manager = getCastFactory().createCastManager();
        }
        return manager;
    }

    public static void setCastFactory(NLCastFactory castFactory) {
        NLCast.castFactory = castFactory;
    }
}
