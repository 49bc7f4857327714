/*
 * Holds a remaining count and a flag saying whether to meter content.
 */
package com.evtetec.model.core

data class ContentMetering(val remaining: Int, val shouldMeter: Boolean)
