package com.evtetec.torsarex.legacy

import android.app.Application

class LegacyHelper(private val context: Application) {

    // A legacy user still has the old likes database on the device.
    val legacyUser: Boolean by lazy {
        // Checked once, on first read; a file created or deleted later is not seen.
        context.getDatabasePath("likes.db").exists()
    }

}
