/*
 * Activity launcher typed to Identity arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface IdentityActivityNavigator : ActivityLauncher<ActivityArguments.Identity>
