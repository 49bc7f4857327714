/*
 * Pairs an optional action string with an optional icon string.
 */
package com.evtetec.model.core

data class TagAction(val action: String?, val icon: String?)
