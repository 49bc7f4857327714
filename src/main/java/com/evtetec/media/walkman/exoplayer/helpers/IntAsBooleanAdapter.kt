/*
 * Moshi adapter for @IntAsBooleanType fields: any nonzero JSON integer reads as true; true writes
 * 1, false 0.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntAsBooleanAdapter {
    @FromJson @IntAsBooleanType fun fromJson(value: Int) = value != 0
    @ToJson fun toJson(@IntAsBooleanType value: Boolean) = if (value) 1 else 0
}
