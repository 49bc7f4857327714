/*
 * Pairs an icon string with a title that may be null.
 */
package com.evtetec.model.core

data class Icon(val title: String?, val icon: String)
