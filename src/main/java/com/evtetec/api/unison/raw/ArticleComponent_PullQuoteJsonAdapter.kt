/*
 * Maps the JSON object for ArticleComponent.PullQuote to and from its Kotlin form with Moshi.
 * fromJson reads plaintext, attribution, title, tags and type in any order and skips unknown keys.
 * A bit mask records whether tags and type appeared, and the object is built directly when both
 * did and through the reflective defaults constructor otherwise. toJson writes the same five keys
 * in the option order.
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
class ArticleComponent_PullQuoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleComponent.PullQuote>() {
    /**
     * "plaintext" is read into and written from the plainText property; each branch number in
     * fromJson is an index here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "attribution",
    "title", "tags", "type")

    /**
     * One adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "plainText")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    /**
     * Filled lazily with the defaults constructor and reused on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.PullQuote>? = null

    @OptIn(
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
    )
    override fun fromJson(reader: JsonReader): ArticleComponent.PullQuote {
        reader.beginObject()
        // A cleared bit marks a parameter whose value came from the input; tags clears 8 and type
        // clears 16, matching parameters 3 and 4.
        var mask0 = -1
        var plainText: String? = null
        var attribution: String? = null
        var title: String? = null
        var tags: List<String>? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> plainText = stringAdapter.fromJson(reader)
                1 -> attribution = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -1 minus bits 8 and 16 only when both the tags and type keys were read; if
        // either is missing, its bit stays set and its default is used.
        return if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ArticleComponent.PullQuote(
                plainText = plainText,
                attribution = attribution,
                title = title,
                tags = tags,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleComponent.PullQuote> =
                this.constructorRef ?:
                ArticleComponent.PullQuote::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For {"plaintext":"p","tags":["a"]}, mask0 is 0xFFFFFFEF, so type takes its default
            // while the unread attribution and title arrive as null.
            localConstructor.newInstance(
                plainText,
                attribution,
                title,
                tags,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleComponent.PullQuote?,
    ) {
        // A null value is refused with NullPointerException; wrapping with nullSafe() writes it as
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plainText)
        writer.name("attribution")
        stringAdapter.toJson(writer, value_.attribution)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 48 is the exact length of the built text.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.PullQuote").append(')')
    }
}
