/*
 * Satisfies FileChooserNavigator without opening anything: navigate only writes a debug log line
 * and starts no activity.
 */
package com.solrotix.webview

import com.evtetec.log.Logger
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FileChooserNavigator

public object NoOpFileChooserNavigator : FileChooserNavigator {
    override fun navigate(arguments: ActivityArguments.FileChooser) {
        Logger.debug().log("navigate() called on NoOpFileChooserNavigator")
    }
}
