/*
 * Models where a screen action sends the user as a sealed set of Parcelable destinations, each
 * keeping the URI it came from in originalUri. Each subtype writes its fields to a Parcel in a
 * fixed order. A private creator object reads them back in that same order, and a companion named
 * CREATOR delegates to it, so the platform finds it as the class's static CREATOR field. The two
 * properties at the end work out, from whichever subtype this is, the SKU being bought and every
 * SKU the action touches.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

sealed class ScreenNavigation(open val originalUri: String): Parcelable {
    /**
     * Purchase is parceled as two strings, originalUri then sku, and its creator reads them in
     * that order; a null in either throws at !!.
     */
    data class Purchase(
        override val originalUri: String,
        val sku: String
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            dest.writeString(sku)
        }

        private object PurchaseCreator : Parcelable.Creator<Purchase> {
            override fun createFromParcel(parcel: Parcel): Purchase = Purchase(
                originalUri = parcel.readString()!!,
                sku = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
        }

        /**
         * Delegating the named companion to the private object exposes the static CREATOR field
         * while the reading code stays in the private object.
         */
        companion object CREATOR : Parcelable.Creator<Purchase> by PurchaseCreator
    }

    data class ContextUpdate(
        override val originalUri: String,
        val updates: Map<String, String>
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            // The count goes first so the reader knows how many pairs follow, and each pair is
            // written key then value; for example, two entries produce an int followed by four
            // strings.
            dest.writeInt(updates.size)
            updates.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        private object ContextUpdateCreator : Parcelable.Creator<ContextUpdate> {
            override fun createFromParcel(parcel: Parcel): ContextUpdate {
                val originalUri = parcel.readString()
                val size = parcel.readInt()
                // The size passed to buildMap only presizes the map, while repeat(size) reads
                // exactly the written number of pairs; a null key or value throws at !!.
                val updates = buildMap(size) {
                    repeat(size) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        set(key!!, value!!)
                    }
                }
                return ContextUpdate(
                    originalUri = originalUri!!,
                    updates = updates
                )
            }

            override fun newArray(size: Int): Array<ContextUpdate?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<ContextUpdate> by ContextUpdateCreator
    }

    /**
     * Exit defaults originalUri to a fixed dismiss URI and tag to null, and tag is read back
     * without !!, so a null tag survives the round trip.
     */
    data class Exit(
        override val originalUri: String = "paywall://dismiss",
        val tag: String? = null
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            dest.writeString(tag)
        }

        private object ExitCreator : Parcelable.Creator<Exit> {
            override fun createFromParcel(parcel: Parcel): Exit = Exit(
                originalUri = parcel.readString()!!,
                tag = parcel.readString()
            )

            override fun newArray(size: Int): Array<Exit?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Exit> by ExitCreator
    }

    /**
     * ExternalUrl passes url up as originalUri, so parceling url alone restores both, and after
     * reading originalUri equals url.
     */
    data class ExternalUrl(val url: String): ScreenNavigation(originalUri = url) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

        private object ExternalUrlCreator : Parcelable.Creator<ExternalUrl> {
            override fun createFromParcel(parcel: Parcel): ExternalUrl {
                return ExternalUrl(
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExternalUrl?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<ExternalUrl> by ExternalUrlCreator
    }

    /**
     * Login, RedeemCode, Register and Reset each parcel only originalUri, and each creator throws
     * at !! if that string was null.
     */
    data class Login(override val originalUri: String): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(originalUri)

        private object LoginCreator : Parcelable.Creator<Login> {
            override fun createFromParcel(parcel: Parcel): Login {
                return Login(
                    originalUri = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Login?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Login> by LoginCreator
    }

    data class RedeemCode(override val originalUri: String): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(originalUri)

        private object RedeemCodeCreator : Parcelable.Creator<RedeemCode> {
            override fun createFromParcel(parcel: Parcel): RedeemCode {
                return RedeemCode(
                    originalUri = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RedeemCode?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<RedeemCode> by RedeemCodeCreator
    }

    data class Register(override val originalUri: String): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(originalUri)

        private object RegisterCreator : Parcelable.Creator<Register> {
            override fun createFromParcel(parcel: Parcel): Register {
                return Register(
                    originalUri = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Register?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Register> by RegisterCreator
    }

    data class Reset(override val originalUri: String): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(originalUri)

        private object ResetCreator : Parcelable.Creator<Reset> {
            override fun createFromParcel(parcel: Parcel): Reset {
                return Reset(
                    originalUri = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Reset?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Reset> by ResetCreator
    }

    data class Restore(
        override val originalUri: String,
        val skus: Set<String>
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            // Restore writes the set size, then each SKU in the set's iteration order, which is
            // the order the creator reads them back.
            dest.writeInt(skus.size)
            skus.forEach {
                dest.writeString(it)
            }
        }

        private object RestoreCreator : Parcelable.Creator<Restore> {
            override fun createFromParcel(parcel: Parcel): Restore {
                val originalUri = parcel.readString()
                val size = parcel.readInt()
                val skus = buildSet(size) {
                    repeat(size) {
                        // Unlike the other creators, a null string is skipped instead of throwing,
                        // and repeated strings collapse in the set, so the result can hold fewer
                        // SKUs than size.
                        parcel.readString()?.let(::add)
                    }
                }
                return Restore(
                    originalUri = originalUri!!,
                    skus = skus
                )
            }

            override fun newArray(size: Int): Array<Restore?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Restore> by RestoreCreator
    }

    /**
     * Toggle, and Route below, each parcel originalUri followed by one more string, and both
     * strings are required at !! when read.
     */
    data class Toggle(
        override val originalUri: String,
        val option: String
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            dest.writeString(option)
        }

        private object ToggleCreator : Parcelable.Creator<Toggle> {
            override fun createFromParcel(parcel: Parcel): Toggle = Toggle(
                originalUri = parcel.readString()!!,
                option = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Toggle?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Toggle> by ToggleCreator
    }

    data class Route(
        override val originalUri: String,
        val screenId: String
    ): ScreenNavigation(originalUri = originalUri) {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(originalUri)
            dest.writeString(screenId)
        }

        private object RouteCreator : Parcelable.Creator<Route> {
            override fun createFromParcel(parcel: Parcel): Route = Route(
                originalUri = parcel.readString()!!,
                screenId = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Route?> = arrayOfNulls(size)
        }

        companion object CREATOR : Parcelable.Creator<Route> by RouteCreator
    }

    /**
     * This yields the sku of a Purchase, or for a ContextUpdate the value under the literal key
     * "$purchase", where the backslash only stops Kotlin string templating. It yields null when
     * that key is absent or for any other subtype.
     */
    val purchaseSku: String?
        get() = when(this) {
            is Purchase -> sku
            is ContextUpdate -> updates["\$purchase"]
            else -> null
        }

    /**
     * The inferred type is Set<String>: the single sku for Purchase, the stored set for Restore,
     * and for ContextUpdate the SKUs collected from its special keys; for example, "$purchase" to
     * "a" plus "$restore" to "b,c" gives {a, b, c}.
     */
    val affectedSkus
        get() = when(this) {
            is Purchase -> setOf(sku)
            is Restore -> skus
            is ContextUpdate -> updates.collectSkus()
            else -> emptySet()
        }

    // "$restore" holds a comma-separated list of SKUs
    private fun Map<String, String>.collectSkus(): Set<String> = buildSet {
        // Keys other than the two handled here are ignored. The split is not trimmed, so "a, b"
        // yields "a" and " b", and an empty "$restore" value adds one empty string.
        this@collectSkus.forEach { (key, value) ->
            when(key) {
                "\$purchase" -> add(value)
                "\$restore" -> addAll(value.split(","))
            }
        }
    }
}
