/*
 * Activity launcher typed to Cancel arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface CancelActivityNavigator : ActivityLauncher<ActivityArguments.Cancel>
