/*
 * Converts Article to and from a JSON object keyed id, title, subtitle, metadata, content and
 * thumbnail. Reading sends each known key to its adapter and skips the rest. The id, metadata and
 * content fields are required: an explicit null fails as soon as it is read, and absence fails
 * after the object ends. Only thumbnail is tracked in the bit mask, which chooses between the
 * direct constructor and a reflectively found one that fills thumbnail's default. Writing emits
 * all six keys in the same order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "UNUSED_PARAMETER")
class ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<Article>() {
  /**
   * Positions here are the indexes matched by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle",
      "metadata", "content", "thumbnail")

  /**
   * Moshi's String adapter returns null for a JSON null, so fromJson checks the result even though
   * this field's type is non-null.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the nullable title and subtitle fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val metadataAdapter: JsonAdapter<Metadata> =
      moshi.adapter(Metadata::class.java, emptySet(), "metadata")

  private val contentAdapter: JsonAdapter<ArticleContent> =
      moshi.adapter(ArticleContent::class.java, emptySet(), "content")

  private val thumbnailAdapter: JsonAdapter<Thumbnail?> =
      moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

  @Volatile
  private var constructorRef: Constructor<Article>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Article").append(')')
   }

  override fun fromJson(reader: JsonReader): Article {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var metadata: Metadata? = null
    var content: ArticleContent? = null
    var thumbnail: Thumbnail? = null
    // Starts with every bit set. Only bit 5 (thumbnail) is ever cleared, and an explicit null
    // thumbnail still clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> title = stringAdapter.fromJson(reader)
        2 -> subtitle = stringAdapter.fromJson(reader)
        3 -> {
          metadata = metadataAdapter.fromJson(reader)
          if (metadata == null) {
            throw Util.unexpectedNull("metadata", "metadata", reader)
          }
        }
        4 -> {
          content = contentAdapter.fromJson(reader)
          if (content == null) {
            throw Util.unexpectedNull("content", "content", reader)
          }
        }
        5 -> {
          thumbnail = thumbnailAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFDF is -1 with bit 5 cleared. Example: an object with id, metadata and content but no
    // thumbnail keeps the mask at -1 and takes the reflective branch.
    if (mask0 == 0xFFFFFFDF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Article(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title,
          subtitle = subtitle,
          metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
              reader),
          content = content ?: throw Util.missingProperty("content", "content", reader),
          thumbnail = thumbnail
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Article> = this.constructorRef ?:
              Article::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Metadata::class.java, ArticleContent::class.java,
          Thumbnail::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are evaluated in order, so a missing id is reported before a missing metadata or
      // content, and the throw happens before newInstance runs.
      val result: Article = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title,
          subtitle,
          metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          thumbnail,
          mask0,
          null
      )
      return result
    }
  }

  /**
   * Keys are written in the same order as options; whether null values appear in the output
   * depends on the writer's null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: Article?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }
}
