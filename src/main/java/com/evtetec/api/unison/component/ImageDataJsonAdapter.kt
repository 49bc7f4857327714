/*
 * Maps ImageData to and from a JSON object holding an image, optional actions and an optional
 * description. Each value is delegated to the adapter that moshi returns for Image, Actions or
 * Description. Reading takes the keys in any order and skips unknown ones. Only image is enforced,
 * and it must be present and non-null. Writing emits image, actions and description in that order.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class ImageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ImageData>() {
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ImageData").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("image", "actions",
            "description")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java,
            kotlin.collections.emptySet(), "image")

    private val actionsAdapter: JsonAdapter<Actions> = moshi.adapter(Actions::class.java,
            kotlin.collections.emptySet(), "actions")

    private val descriptionAdapter: JsonAdapter<Description> =
            moshi.adapter(Description::class.java, kotlin.collections.emptySet(), "description")

    public override fun fromJson(reader: JsonReader): ImageData {
        var image: Image? = null
        var actions: Actions? = null
        var description: Description? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null image fails here at once, while an absent one fails only
                // after endObject, in the constructor call below.
                0 -> image = imageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("image", "image", reader)
                // actions and description have no null check, so either a JSON null or an absent
                // key leaves them null.
                1 -> actions = actionsAdapter.fromJson(reader)
                2 -> description = descriptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageData(
            image ?: throw Util.missingProperty("image", "image", reader),
            actions,
            description
        )
    }

    /**
     * A null actions or description is still handed to its adapter after its name is written.
     */
    public override fun toJson(writer: JsonWriter, value: ImageData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
