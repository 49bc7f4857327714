/*
 * Activity launcher typed to Logout arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface LogoutActivityNavigator : ActivityLauncher<ActivityArguments.Logout>
