/*
 * Activity launcher typed to Browser arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface BrowserActivityNavigator : ActivityLauncher<ActivityArguments.Browser>
