/*
 * Activity launcher typed to FullScreenVideoPlayer arguments; other argument types won't compile.
 */
package com.evtetec.navigation

import app.navigation2.ActivityLauncher

interface FullScreenVideoPlayerActivityNavigator : ActivityLauncher<ActivityArguments.FullScreenVideoPlayer>
