package com.evtetec.navigation

/**
 * Navigator to the subscription management page.
 */
interface ManageSubscriptionNavigator : SubscriptionActivityNavigator
