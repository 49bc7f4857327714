package com.evtetec.media.walkman.exoplayer.helpers

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Specifies that a Boolean field uses an Integer value (0, 1) in JSON.
 */
@JsonQualifier @Retention(RUNTIME) annotation class IntAsBooleanType
