/*
 * A parcelable sealed hierarchy whose only variant, Fastcast, carries a private topic string.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IssueCrop : Parcelable {

    @Parcelize
    data class Fastcast(private val topic: String) : IssueCrop()

}
