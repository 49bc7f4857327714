/*
 * Converts ArticleComponent.Content to and from JSON. The key "content" maps to contentData and
 * "mediaRatio" maps to aspectRatio, while "tags" and "type" keep their names. fromJson clears a
 * mask bit for each of mediaRatio, tags and type that it finds, and uses the direct constructor
 * only when all three were present. Otherwise it passes the mask to the reflective
 * default-argument constructor. toJson writes the four keys under their JSON names.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ArticleComponent_ContentJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Content>() {
    @Volatile
    private var constructorRef: Constructor<ArticleComponent.Content>? = null
    private val contentDataAdapter: JsonAdapter<ContentData?> = moshi.adapter(ContentData::class.java, emptySet(), "contentData")
    private val aspectRatioAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "aspectRatio")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * The order fixes the indices (0 content, 1 mediaRatio, 2 tags, 3 type), and each tracked
     * branch clears the bit with the same number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "mediaRatio", "tags", "type")

    override fun fromJson(reader: JsonReader): ArticleComponent.Content {
        var content: ContentData? = null
        var aspectRatio: String? = null
        var tags: List<String>? = null

        var type: String? = null
        // Bits left set mark parameters that take their default value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = contentDataAdapter.fromJson(reader)
                }
                1 -> {
                    aspectRatio = aspectRatioAdapter.fromJson(reader)
                    // Clearing bit 1 marks aspectRatio as read from JSON, so its default is not
                    // applied even if the value was null.
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    tags = tagsAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    // type shares the String adapter made for aspectRatio.
                    type = aspectRatioAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 1, 2 and 3 cleared (14 = 2 + 4 + 8). JSON with mediaRatio and type
        // but no tags leaves mask at -11, so tags falls back to its default through the
        // constructor below.
        if (mask == -15) {
            return ArticleComponent.Content(
                    contentData = content,
                    aspectRatio = aspectRatio,
                    tags = tags,
                    type = type
            )
        }
        val localConstructor: Constructor<ArticleComponent.Content> = this.constructorRef
                ?: ArticleComponent.Content::class.java.getDeclaredConstructor(
                        ContentData::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter, and mask is the int that
        // selects which defaults apply.
        return localConstructor.newInstance(content, aspectRatio, tags, type, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ArticleComponent.Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentDataAdapter.toJson(writer, value_.contentData)
        writer.name("mediaRatio")
        aspectRatioAdapter.toJson(writer, value_.aspectRatio)
        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)
        writer.name("type")
        aspectRatioAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleComponent.Content)"
}
