/*
 * Activity launcher typed to Share arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface ShareActivityNavigator : ActivityLauncher<ActivityArguments.Share>
