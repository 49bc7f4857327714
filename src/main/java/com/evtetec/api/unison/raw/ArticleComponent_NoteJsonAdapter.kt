/*
 * Maps the JSON object for ArticleComponent.Note to and from its Kotlin form with Moshi, reading
 * the key "plaintext" into plainText. fromJson fills one local per known key and clears mask bits
 * only for tags and type. It then calls the plain constructor when both were present, or the
 * cached defaults constructor otherwise. title, plainText and type share one string adapter, while
 * components go through a list adapter that Moshi resolves for the ArticleComponent element type.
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
class ArticleComponent_NoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleComponent.Note>() {
    /**
     * Each name's index selects a branch in fromJson, so reordering these names requires
     * renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "plaintext",
    "components", "tags", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    ArticleComponent::class.java), emptySet(), "components")

    private val tagsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    /**
     * Filled on the first fromJson call that misses tags or type, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Note>? = null

    @OptIn(
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
    )
    override fun fromJson(reader: JsonReader): ArticleComponent.Note {
        reader.beginObject()
        // Every bit starts set; bit 8 is tags (parameter 3) and bit 16 is type (parameter 4), and
        // each is cleared when its key is read, even with a JSON null value.
        var mask0 = -1
        var title: String? = null
        var plainText: String? = null
        var components: List<ArticleComponent>? = null
        var tags: List<String>? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> plainText = stringAdapter.fromJson(reader)
                // title, plainText and components are not tracked in mask0, so an absent key
                // passes null.
                2 -> components = componentsAdapter.fromJson(reader)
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
        // 0xFFFFFFE7 is -1 with bits 8 and 16 cleared; for {"title":"x","type":"y"} mask0 is
        // 0xFFFFFFF7, so the reflective branch runs and tags take their default.
        return if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ArticleComponent.Note(
                title = title,
                plainText = plainText,
                components = components,
                tags = tags,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleComponent.Note> =
                this.constructorRef ?:
                ArticleComponent.Note::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask0 and a null for the marker
            // parameter.
            localConstructor.newInstance(
                title,
                plainText,
                components,
                tags,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleComponent.Note?,
    ) {
        // Throws instead of writing JSON null; nullSafe() adds that handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("plaintext")
        stringAdapter.toJson(writer, value_.plainText)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the text built.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Note").append(')')
    }
}
