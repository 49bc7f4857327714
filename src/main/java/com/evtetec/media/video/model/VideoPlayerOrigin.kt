/*
 * Parcels the render origin as its constant name, and the creator maps that name back to a
 * constant with valueOf.
 */
package com.evtetec.media.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Where the video is rendered
 */
enum class VideoPlayerOrigin : Parcelable {
    FULLSCREEN,
    EMBED;

    class VideoPlayerOriginCreator : Parcelable.Creator<VideoPlayerOrigin> {

        /**
         * A name that matches no constant makes valueOf throw IllegalArgumentException, and a null
         * string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<VideoPlayerOrigin>(size)
    }

    /**
     * No file descriptors are written, so the contents flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * Creator for parcelable instance
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerOrigin> = VideoPlayerOriginCreator()
    }
}
