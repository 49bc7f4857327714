package com.evtetec.navigation

/**
 * Navigator to a topic or collection page; it chooses the screen version itself.
 */
interface TopicNavigator : EntityNavigator
