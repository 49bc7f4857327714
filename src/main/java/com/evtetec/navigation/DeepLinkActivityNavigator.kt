/*
 * Activity launcher typed to DeepLink arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface DeepLinkActivityNavigator : ActivityLauncher<ActivityArguments.DeepLink>
