package com.evtetec.navigation

import app.navigation2.ActivityLauncher

/**
 * Activity launcher accepting only FennoDex arguments, checked at compile time.
 */
interface FennoDexActivityNavigator : ActivityLauncher<ActivityArguments.FennoDex>
