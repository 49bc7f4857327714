package com.evtetec.navigation

/**
 * Navigator to the full screen video player.
 */
interface FullScreenVideoPlayerNavigator : FullScreenVideoPlayerActivityNavigator
