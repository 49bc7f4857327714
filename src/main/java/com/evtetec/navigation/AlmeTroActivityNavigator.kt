package com.evtetec.navigation

import app.navigation2.ActivityLauncher

/**
 * Activity launcher accepting only AlmeTro arguments, checked at compile time.
 */
interface AlmeTroActivityNavigator : ActivityLauncher<ActivityArguments.AlmeTro>
