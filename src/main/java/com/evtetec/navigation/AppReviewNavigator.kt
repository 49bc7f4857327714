package com.evtetec.navigation

/**
 * Navigator that asks for an app review; it takes no data.
 */
interface AppReviewNavigator : CancelActivityNavigator
