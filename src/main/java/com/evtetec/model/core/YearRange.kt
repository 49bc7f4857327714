/*
 * Parcelable pair of min and max years, passable in Android bundles.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class YearRange(val min: Int, val max: Int) : Parcelable
