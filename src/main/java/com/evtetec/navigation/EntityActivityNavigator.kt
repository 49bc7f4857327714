/*
 * Activity launcher typed to Entity2 arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface EntityActivityNavigator : ActivityLauncher<ActivityArguments.Entity2>
