package com.evtetec.navigation

import app.navigation2.ActivityLauncher

/**
 * Navigator to the settings screen; it takes no data.
 */
interface SettingsNavigator : ActivityLauncher<ActivityArguments.Settings>
