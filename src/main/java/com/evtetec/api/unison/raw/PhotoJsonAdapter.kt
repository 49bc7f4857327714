/*
 * Reads and writes a Photo as a JSON object of nine members. fromJson walks the object once,
 * matches each key against options and decodes its value with the adapter kept for that type. Only
 * metadata must be present and non-null; every other member may be missing or null. toJson writes
 * all nine members in a fixed order, and the writer's own null setting decides whether null
 * members appear.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Photo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "image", "title", "metadata",  "caption",
        "credit", "type", "links", "styling")

    /**
     * One string adapter handles id, title, caption, credit and type. The name passed here is only
     * the one it was requested under.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val imageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter<Metadata>(Metadata::class.java,
        emptySet(), "metadata")

    /**
     * Types.newParameterizedType builds the List<Link> type, so Moshi returns an adapter that
     * decodes each element as a Link.
     */
    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Link::class.java),
        emptySet(), "links")

    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java),
        emptySet(), "styling")

    override fun fromJson(
        reader: JsonReader
    ): Photo {
        var id: String? = null
        var image: Image? = null
        var title: String? = null
        // This stays nullable during the read so that absence can be detected after the loop, even
        // though Photo.metadata itself is non-null.
        var metadata: Metadata? = null
        var caption: String? = null
        var credit: String? = null
        var type: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                // An explicit JSON null for metadata fails at once with unexpectedNull, which
                // names the member and the reader's path.
                3 -> metadata = metadataAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("metadata", "metadata", reader)
                4 -> caption = stringAdapter.fromJson(reader)
                5 -> credit = stringAdapter.fromJson(reader)
                6 -> type = stringAdapter.fromJson(reader)
                7 -> links = linksAdapter.fromJson(reader)
                8 -> styling = stylingAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If metadata never appeared, construction fails with missingProperty, so {"id":"a"} on
        // its own throws instead of returning a Photo.
        return Photo(
            id = id,
            image = image,
            title = title,
            metadata = metadata ?:
                    throw Util.missingProperty("metadata", "metadata", reader),
            caption = caption,
            credit = credit,
            type = type,
            links = links,
            styling = styling
        )
    }

    override fun toJson(writer: JsonWriter, value_: Photo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("image")
        imageAdapter.toJson(writer, value_.image)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)

        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)

        writer.name("credit")
        stringAdapter.toJson(writer, value_.credit)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("links")
        linksAdapter.toJson(writer, value_.links)

        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)

        writer.endObject()
    }

    /**
     * 27 is the exact length: 21 for the prefix, 5 for Photo and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Photo").append(')')
    }
}
