/*
 * Activity launcher typed to Dismiss arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface DismissActivityNavigator : ActivityLauncher<ActivityArguments.Dismiss>
