package com.evtetec.navigation

/**
 * Opens a file chooser; the chosen file comes back as the result for the arguments' request code.
 */
interface FileChooserNavigator {

    fun navigate(arguments: ActivityArguments.FileChooser)
}
