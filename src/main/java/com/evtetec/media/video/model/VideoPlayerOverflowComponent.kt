/*
 * Describes one overflow menu entry (id, target uri, title string resource, drawable icon and
 * tags) and makes it Parcelable. Parcel reads are positional, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.evtetec.media.video.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evtetec.prism.card.ComponentDetail

data class VideoPlayerOverflowComponent(
    override val id: String,
    val uri: Uri,
    val titleResourceId: Int,
    @DrawableRes val icon: Int,
    override val tags: List<String> = emptyList()
) : ComponentDetail.Standard.PlainComponent(), Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the order id, uri, title, icon, tags. Changing this order without
     * changing createFromParcel to match would misread every field after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(uri, flags)
        writeInt(titleResourceId)
        writeInt(icon)
        writeStringList(tags)
    }

    class VideoPlayerOverflowComponentCreator : Parcelable.Creator<VideoPlayerOverflowComponent> {

        override fun createFromParcel(source: Parcel): VideoPlayerOverflowComponent = VideoPlayerOverflowComponent(
            source.readString()!!,
            source.readParcelable<Uri>(VideoPlayerOverflowComponent::class.java.classLoader)!!,
            source.readInt(),
            source.readInt(),
            source.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<VideoPlayerOverflowComponent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerOverflowComponent> = VideoPlayerOverflowComponentCreator()
    }
}
