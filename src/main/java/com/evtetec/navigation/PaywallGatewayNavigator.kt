package com.evtetec.navigation

/**
 * Navigator to the paywall gateway.
 */
interface PaywallGatewayNavigator : PaywallGatewayActivityNavigator
