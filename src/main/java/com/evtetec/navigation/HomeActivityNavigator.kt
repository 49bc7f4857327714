/*
 * Activity launcher typed to Home arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface HomeActivityNavigator : ActivityLauncher<ActivityArguments.Home>
