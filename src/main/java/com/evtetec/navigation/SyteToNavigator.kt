package com.evtetec.navigation

import app.navigation2.ActivityLauncher

/**
 * Navigator to the issue archive; it takes no data.
 */
interface SyteToNavigator : ActivityLauncher<ActivityArguments.SyteTo>
