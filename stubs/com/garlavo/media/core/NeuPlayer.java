// Stand-in for the player SDK's NeuPlayer, the public player class over the native engine (see
// LibNeuPlayer). Loading the engine always succeeds here, since the stand-in engine is plain Java;
// key data for the SDK's own encryption can not be made without the engine and comes back empty.
package com.garlavo.media.core;

import android.content.Context;

public class NeuPlayer extends NeuMediaPlayer {

    public interface OnUnKnownTagListener {
        void onUnknownTag(DataType.UnKnownTag tag);
    }

    public static boolean loadLibrary(Context context) {
        return true;
    }

    public static boolean init() {
        return true;
    }

    public static DataType.KeyData generateKeyData(String userData) {
        return new DataType.KeyData();
    }

    public static void addModelBlacklist(String model, String codecClass) {
    }

    public static void addOMXBlacklist(String name) {
    }
}
