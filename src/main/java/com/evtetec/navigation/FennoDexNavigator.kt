package com.evtetec.navigation

/**
 * Navigator to the issue reader.
 */
interface FennoDexNavigator : FennoDexActivityNavigator
