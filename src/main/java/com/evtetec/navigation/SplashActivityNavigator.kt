/*
 * Activity launcher typed to Splash arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface SplashActivityNavigator : ActivityLauncher<ActivityArguments.Splash>
