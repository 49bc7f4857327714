/*
 * Converts ArticleComponent.Body to and from JSON with the keys "plaintext", "links", "styling",
 * "tags" and "type". fromJson reads each value through a Moshi adapter created in the constructor
 * and uses an int mask to record whether tags and type were seen. If both were seen, it calls the
 * Kotlin constructor directly. Otherwise it calls the default-argument constructor found by
 * reflection, and the set bits of the mask tell Kotlin which parameters take their declared
 * defaults. toJson writes all five names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Body>() {
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Body>? = null
    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plainText")
    private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")
    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(), "styling")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "links", "styling", "tags", "type")

    override fun fromJson(reader: JsonReader): ArticleComponent.Body {
        // Bits left set mark parameters that take their default value.
        var mask = -1
        var plainText: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        var tags: List<String>? = null

        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    plainText = plainTextAdapter.fromJson(reader)
                }
                1 -> {
                    links = linksAdapter.fromJson(reader)
                }
                2 -> {
                    styling = stylingAdapter.fromJson(reader)
                }
                3 -> {
                    tags = tagsAdapter.fromJson(reader)
                    // Clearing bit 3 records that tags came from the JSON, even when its value was
                    // an explicit null. That null then replaces the default.
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // type is a nullable string as well, so it reuses the plainText adapter.
                    type = plainTextAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared, so this holds only when both tags and type were
        // present. If only tags was present, mask is -9, and the reflective path below lets type
        // take its default.
        if (mask == -25) {
            return ArticleComponent.Body(
                    plainText = plainText,
                    links = links,
                    styling = styling,
                    tags = tags,
                    type = type
            )
        }
        val localConstructor: Constructor<ArticleComponent.Body> = this.constructorRef
                ?: ArticleComponent.Body::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(plainText, links, styling, tags, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        plainTextAdapter.toJson(writer, value_.plainText)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        plainTextAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleComponent.Body)"
}
