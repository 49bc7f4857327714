/*
 * Activity launcher typed to Subscription arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface SubscriptionActivityNavigator : ActivityLauncher<ActivityArguments.Subscription>
