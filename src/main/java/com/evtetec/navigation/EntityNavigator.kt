package com.evtetec.navigation

/**
 * Navigator to a topic or collection page.
 */
interface EntityNavigator : EntityActivityNavigator
