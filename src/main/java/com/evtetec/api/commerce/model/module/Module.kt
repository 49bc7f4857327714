/*
 * Module is a recursive content node that can be read from JSON through its generated Moshi
 * adapter and passed between Android components as a Parcelable. writeToParcel flattens every
 * property in declaration order, putting a 0/1 flag before each nullable object and a count before
 * each list. ModuleCreator rebuilds the object by reading the same values in the same order. Child
 * modules go through these same methods, so a whole tree travels in one parcel. Any change to the
 * property list must be mirrored in both methods, or later fields will be read from the wrong
 * offsets.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use the generated ModuleJsonAdapter for this class instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class Module(
    val action: Action?,
    val badge: Badge?,
    val style: String,
    val title: String?,
    val plaintext: String?,
    val type: ModuleType,
    val modules: List<Module> = emptyList(),
    val image: Image?,
    val toggleItems: List<ToggleItem> = emptyList(),
    val compatibleToggleIdentifiers: List<String> = emptyList(),
    val size: Size? = null,
    val items: List<Item> = emptyList(),
    val links: List<LabelDecoration> = emptyList(),
    val styling: List<LabelDecoration> = emptyList(),
    val variants: Variant? = null
) : Parcelable {

    /**
     * Field order here is the wire format: createFromParcel reads by position, with no keys or
     * version marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A 0 means null and nothing else follows for this field; a 1 means the object's own
            // fields come next.
            if (action == null) {
                writeInt(0)
            } else {
                writeInt(1)
                action.writeToParcel(this, flags)
            }
            if (badge == null) {
                writeInt(0)
            } else {
                writeInt(1)
                badge.writeToParcel(this, flags)
            }
            writeString(style)
            writeString(title)
            writeString(plaintext)
            // The enum is stored by its Kotlin constant name, such as LABEL, not by its JSON name,
            // so renaming a constant breaks reading parcels written earlier.
            writeString(type.name)
            // Lists are written as a count followed by each element; an empty list writes just 0.
            writeInt(modules.size)
            modules.forEach { module -> module.writeToParcel(this, flags) }
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(this, flags)
            }
            writeInt(toggleItems.size)
            toggleItems.forEach { toggle -> toggle.writeToParcel(this, flags) }
            writeStringList(compatibleToggleIdentifiers)
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                size.writeToParcel(this, flags)
            }
            writeInt(items.size)
            items.forEach { item -> item.writeToParcel(this, flags) }
            writeInt(links.size)
            links.forEach { link -> link.writeToParcel(this, flags) }
            writeInt(styling.size)
            styling.forEach { link -> link.writeToParcel(this, flags) }
            if (variants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                variants.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ModuleCreator : Parcelable.Creator<Module> {
        override fun createFromParcel(parcel: Parcel): Module {
            // Kotlin evaluates these arguments left to right, which keeps each read aligned with
            // the matching write above.
            return Module(
                if (parcel.readInt() == 0) null else Action.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Badge.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                ModuleType.valueOf(parcel.readString()!!),
                with(mutableListOf<Module>()) {
                    // The count comes from the parcel, and each child module is rebuilt through
                    // this same creator, recursing as deep as the tree was written.
                    repeat(parcel.readInt()) {
                        this += Module.CREATOR.createFromParcel(parcel)
                    }
                    this
                },
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                with(mutableListOf<ToggleItem>()) {
                    repeat(parcel.readInt()) {
                        this += ToggleItem.CREATOR.createFromParcel(parcel)
                    }
                    this
                },
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else Size.CREATOR.createFromParcel(parcel),
                with(mutableListOf<Item>()) {
                    repeat(parcel.readInt()) {
                        this += Item.CREATOR.createFromParcel(parcel)
                    }
                    this
                },
                with(mutableListOf<LabelDecoration>()) {
                    repeat(parcel.readInt()) {
                        this += LabelDecoration.CREATOR.createFromParcel(parcel)
                    }
                    this
                },
                with(mutableListOf<LabelDecoration>()) {
                    repeat(parcel.readInt()) {
                        this += LabelDecoration.CREATOR.createFromParcel(parcel)
                    }
                    this
                },
                if (parcel.readInt() == 0) null else Variant.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Module> = ModuleCreator()
    }
}
