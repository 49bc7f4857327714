package com.evtetec.navigation

/**
 * Navigator to a magazine issue's details.
 */
interface AlmeTroNavigator : AlmeTroActivityNavigator
