/*
 * Declares three logging levels: NONE, INTERNAL and ALL, in that order.
 */
package com.evtetec.media.walkman.exoplayer.helpers

enum class LogLevel { NONE, INTERNAL, ALL }
