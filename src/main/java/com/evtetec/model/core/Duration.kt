/*
 * Stores a length of time as milliseconds, converting from any TimeUnit when built.
 */
package com.evtetec.model.core

import java.util.concurrent.TimeUnit

class Duration private constructor(val durationMillis: Long) {
    constructor(duration: Long, timeUnit: TimeUnit) : this(TimeUnit.MILLISECONDS.convert(duration, timeUnit))
}
