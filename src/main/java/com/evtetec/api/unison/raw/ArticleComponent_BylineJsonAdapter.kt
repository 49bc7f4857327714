/*
 * Converts ArticleComponent.Byline to and from JSON with the keys "plaintext", "contributions",
 * "styling", "tags" and "type". Values are read through Moshi adapters made once per adapter
 * instance, and an int mask records whether tags and type appeared. When both are present, the
 * Kotlin constructor is called directly. Otherwise the reflective default-argument constructor
 * receives the mask, so the missing ones take their declared defaults. Unknown keys are skipped,
 * and repeated keys keep their last value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_BylineJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Byline>() {
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Byline>? = null
    private val plainTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "plainText")
    /**
     * Serves both contributions and tags, since both are nullable lists of strings.
     */
    private val contributionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "contributions")
    private val stylingAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java), emptySet(), "styling")
    private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contributions", "styling", "tags", "type")

    override fun fromJson(reader: JsonReader): ArticleComponent.Byline {
        // Bits left set mark parameters that take their default value.
        var mask = -1
        var plainText: String? = null
        var contributions: List<String>? = null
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
                    contributions = contributionsAdapter.fromJson(reader)
                }
                2 -> {
                    styling = stylingAdapter.fromJson(reader)
                }
                3 -> {
                    tags = contributionsAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    type = plainTextAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Equals -25 only when bits 3 and 4 are both cleared. A byline with type but no tags
        // leaves mask at -17 and takes the reflective path.
        if (mask == -25) {
            return ArticleComponent.Byline(
                    plainText = plainText,
                    contributions = contributions,
                    styling = styling,
                    tags = tags,
                    type = type
            )
        }
        // The synthetic constructor takes the five values, then the mask, then a marker argument
        // passed as null. The lookup result is cached in constructorRef for later reads.
        val localConstructor: Constructor<ArticleComponent.Byline> = this.constructorRef
                ?: ArticleComponent.Byline::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(plainText, contributions, styling, tags, type, mask, null)
    }

    /**
     * Each name is written before its value, whether or not the property is null.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Byline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plaintext")
        plainTextAdapter.toJson(writer, value_.plainText)
        writer.name("contributions")
        contributionsAdapter.toJson(writer, value_.contributions)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.name("tags")
        contributionsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        plainTextAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleComponent.Byline)"
}
