/*
 * Parcelable settings for the mParticle integration that hold one flag, so the flag can travel
 * through Android Parcels.
 */
package com.evtetec.telx.mparticle

import android.os.Parcel
import android.os.Parcelable

/**
 * @param removeProfileOnLogOut if true, any profile should be "removed" upon logout.
 */
data class MParticleConfiguration(
    val removeProfileOnLogOut: Boolean
) : Parcelable {
    /**
     * Reads the single int that writeToParcel wrote; any nonzero value becomes true, so the read
     * and write order must stay paired.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stores the Boolean as an int, 1 for true and 0 for false.
        out.writeInt(if (removeProfileOnLogOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MParticleConfiguration(removeProfileOnLogOut=$removeProfileOnLogOut)"
    }

    /**
     * The companion must be named CREATOR for the Android Parcelable runtime to find it.
     */
    companion object CREATOR :
        Parcelable.Creator<MParticleConfiguration> {
        override fun createFromParcel(parcel: Parcel): MParticleConfiguration {
            return MParticleConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<MParticleConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
