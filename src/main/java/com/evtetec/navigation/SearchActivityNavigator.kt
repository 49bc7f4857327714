/*
 * Activity launcher typed to Search arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface SearchActivityNavigator : ActivityLauncher<ActivityArguments.Search>
