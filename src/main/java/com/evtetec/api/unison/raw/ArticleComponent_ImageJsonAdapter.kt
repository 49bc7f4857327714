/*
 * Converts the JSON object for ArticleComponent.Image to and from its Kotlin form with Moshi,
 * mapping the key "mediaRatio" to the aspectRatio property in both directions. fromJson reads each
 * known key through member adapters fetched once from the given Moshi, and records in a bit mask
 * which defaulted parameters appeared. It then builds the object directly or through the defaults
 * constructor. toJson writes all four keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
    ExperimentalStdlibApi::class,
)
class ArticleComponent_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleComponent.Image>() {
    /**
     * Each name's index is its branch number in fromJson, and index 0 feeds aspectRatio.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediaRatio", "image",
        "tags", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aspectRatio")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    /**
     * Holds the defaults constructor after its first lookup; threads that race may each look it up
     * once and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Image>? = null

    @OptIn(
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
    )
    override fun fromJson(reader: JsonReader): ArticleComponent.Image {
        reader.beginObject()
        var aspectRatio: String? = null
        var image: Image? = null
        var tags: List<String>? = null
        var type: String? = null
        // Every bit starts set, and each read clears one; set bits tell the defaults constructor
        // to use the declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> aspectRatio = stringAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Bit 4 stands for parameter 2, tags; an explicit JSON null still clears it,
                    // so null is kept instead of the default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF3 is -1 with bits 4 and 8 cleared, so it matches only when both "tags" and
        // "type" were read; aspectRatio and image are never tracked and pass as read, null when
        // absent.
        return if (mask0 == 0xFFFFFFF3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ArticleComponent.Image(
                aspectRatio = aspectRatio,
                image = image,
                tags = tags,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleComponent.Image> =
                this.constructorRef ?:
                ArticleComponent.Image::class.java.getDeclaredConstructor(
                    String::class.java,
                    Image::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For {"tags":[]} alone, mask0 is 0xFFFFFFFB, so bit 8 stays set and type gets its
            // default.
            localConstructor.newInstance(
                aspectRatio,
                image,
                tags,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleComponent.Image?,
    ) {
        // Only non-null values are written; callers needing null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediaRatio")
        stringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Image").append(')')
    }
}
