package com.torsarex.util;

import com.torsarex.app.TorsaRexApp;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanarySetup {

    /**
     * Installs Leak Canary for the given application.
     */
    public static RefWatcher setupLeakCanary(TorsaRexApp app) {
        // Returns the watcher that LeakCanary creates for this application.
        return LeakCanary.install(app);
    }
}
