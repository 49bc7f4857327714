// Stand-in for the player SDK's NLog, the native engine's logger (see LibNeuPlayer): writes to the
// platform log under the tag "NeuPlayer".
package com.garlavo.media.core;

import android.util.Log;

public final class NLog {

    private NLog() {
    }

    /**
     * @param level a android.util.Log priority (4 is INFO)
     */
    public static void log(int level, String message) {
        Log.println(level, "NeuPlayer", message);
    }
}
