/*
 * Activity launcher typed to FileChooser arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface FileChooserActivityNavigator : ActivityLauncher<ActivityArguments.FileChooser>
