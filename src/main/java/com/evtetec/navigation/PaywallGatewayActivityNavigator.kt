/*
 * Activity launcher typed to PaywallGateway arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface PaywallGatewayActivityNavigator : ActivityLauncher<ActivityArguments.PaywallGateway>
