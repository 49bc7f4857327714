/*
 * Activity launcher typed to ExternalWebView arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface ExternalWebViewActivityNavigator : ActivityLauncher<ActivityArguments.ExternalWebView>
