/*
 * Reads and writes GroupCardSection as a JSON object, handing each nested value to an adapter
 * fetched from Moshi once at construction. Actions, Thumbnail and ImageGroup each get their own
 * adapter, while both text fields share one String adapter. fromJson fills locals in whatever
 * order keys arrive and builds the section after endObject, and toJson names the five keys in
 * declared order.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupCardSectionJsonAdapter(moshi: Moshi): JsonAdapter<GroupCardSection>() {
    /**
     * The indices 0 to 4 in fromJson follow this order, so this list and the when branches must
     * change together.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("actions", "primaryText", "secondaryText", "thumbnail", "images")
    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")
    /**
     * The third argument only names the field in Moshi's lookup errors; the same adapter also
     * serves secondaryText.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "primaryText")
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
            moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")
    private val imagesAdapter: JsonAdapter<ImageGroup?> = moshi.adapter(ImageGroup::class.java, emptySet(), "images")

    override fun toJson(writer: JsonWriter, value: GroupCardSection?) {
        // A null section cannot be written here; callers that need a JSON null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("primaryText")
        stringAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        stringAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GroupCardSection? {
        reader.beginObject()
        var actions: Actions? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var images: ImageGroup? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actions = actionsAdapter.fromJson(reader)
                1 -> primaryText = stringAdapter.fromJson(reader)
                2 -> secondaryText = stringAdapter.fromJson(reader)
                3 -> thumbnail = thumbnailAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupCardSection(
                actions,
                primaryText,
                secondaryText,
                thumbnail,
                images
        )
    }

    /**
     * The capacity is 38: 21 for the prefix, 16 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GroupCardSection").append(')')
    }
}
