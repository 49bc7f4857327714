/*
 * Maps the JSON object for ArticleComponent.Title to and from its Kotlin form with Moshi, using
 * the key "plaintext" for the plainText property in both directions. fromJson collects the three
 * values and marks in a bit mask whether tags and type appeared. It uses the direct constructor
 * when both did and the cached reflective defaults constructor otherwise.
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
class ArticleComponent_TitleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleComponent.Title>() {
    /**
     * Indexes 0, 1 and 2 select the branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "plainText")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    /**
     * Null until the first input that lacks tags or type, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Title>? = null

    @OptIn(
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
    )
    override fun fromJson(reader: JsonReader): ArticleComponent.Title {
        reader.beginObject()
        var plainText: String? = null
        var tags: List<String>? = null
        var type: String? = null
        // Bit 2 stands for tags (parameter 1) and bit 4 for type (parameter 2); starting at -1
        // keeps both set until read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // plainText is not tracked, so an absent key passes null to either constructor.
                0 -> plainText = stringAdapter.fromJson(reader)
                1 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 is -1 with bits 2 and 4 cleared; for {"plaintext":"t","type":"x"} mask0 is
        // 0xFFFFFFFB, so the else branch runs and tags keep bit 2 and get their default.
        return if (mask0 == 0xFFFFFFF9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ArticleComponent.Title(
                plainText = plainText,
                tags = tags,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleComponent.Title> =
                this.constructorRef ?:
                ArticleComponent.Title::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the last argument is a null marker.
            localConstructor.newInstance(
                plainText,
                tags,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleComponent.Title?,
    ) {
        // Null values are rejected; nullSafe() wraps this adapter when null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plainText)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the exact length of the result.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Title").append(')')
    }
}
