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
class ArticleComponent_NodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleComponent.Node>() {
    /**
     * Each name's index is its branch number in fromJson. Of these, "tags" is the only field that
     * may not be null; a missing one defaults to empty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tags", "components", "type")

    private val tagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "tags")

    private val componentsAdapter: JsonAdapter<List<ArticleComponent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                ArticleComponent::class.java), emptySet(), "components")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Cached after the first reflective lookup. A race only repeats the lookup, and both threads
     * find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Node>? = null

    @OptIn(
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
        ExperimentalStdlibApi::class,
    )
    override fun fromJson(reader: JsonReader): ArticleComponent.Node {
        reader.beginObject()
        // Tags (parameter 0, value 1) and type (parameter 2, value 4) are tracked for a default.
        // Components are passed exactly as read.
        var mask0 = -1
        var tags: List<String>? = null
        var components: List<ArticleComponent>? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for tags fails here. An absent tags key takes the default.
                0 -> {
                    tags = tagsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> components = componentsAdapter.fromJson(reader)
                2 -> {
                    type = typeAdapter.fromJson(reader)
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
        // 0xFFFFFFFA is -1 with bit values 1 and 4 cleared, reached only when "tags" and "type"
        // appeared in the input.
        return if (mask0 == 0xFFFFFFFA.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ArticleComponent.Node(
                tags = tags as List<String>,
                components = components,
                type = type
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ArticleComponent.Node> =
                this.constructorRef ?:
                ArticleComponent.Node::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The null passed last fills the marker parameter.
            localConstructor.newInstance(
                tags,
                components,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleComponent.Node?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including a type that came from its default.
        writer.beginObject()
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for the type name and 1 for ')'.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleComponent.Node").append(')')
    }
}
