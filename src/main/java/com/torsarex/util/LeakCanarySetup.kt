/*
 * Installs LeakCanary for the application and returns the RefWatcher it creates.
 */
package com.torsarex.util

import android.app.Application
import com.torsarex.app.TorsaRexApp
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher

fun TorsaRexApp.setupLeakCanary(): RefWatcher {
    return LeakCanary.install(this as Application)
}
