/*
 * Parcelable intent target holding either a string or a Class; both subtypes are parcelized data
 * classes.
 */
package com.evtetec.helper.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IntentTarget : Parcelable {

    @Parcelize
    data class Custom(
        val value: String
    ) : IntentTarget(), Parcelable

    @Parcelize
    data class Content(
        val value: Class<*>
    ) : IntentTarget(), Parcelable
}
