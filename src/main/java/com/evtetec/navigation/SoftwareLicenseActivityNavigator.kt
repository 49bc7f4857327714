/*
 * Activity launcher typed to SoftwareLicense arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface SoftwareLicenseActivityNavigator : ActivityLauncher<ActivityArguments.SoftwareLicense>
