/*
 * Activity launcher typed to Paywall arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface PaywallActivityNavigator : ActivityLauncher<ActivityArguments.Paywall>
