/*
 * Reads and writes ArticleComponent.YouTube as a JSON object with the keys url, tags and type.
 * fromJson decodes the known keys and skips unknown ones. It also tracks in a bit mask whether
 * tags and type appeared. When both did, it calls the constructor directly; otherwise it
 * reflectively calls the defaults constructor with that mask. toJson always writes all three keys
 * in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@ExperimentalStdlibApi
class ArticleComponent_YouTubeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleComponent.YouTube>() {
  /**
   * Positions here are the indexes that selectName returns, so 0 is url, 1 is tags and 2 is type;
   * reordering this list means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "tags", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.YouTube>? = null

  override fun fromJson(reader: JsonReader): ArticleComponent.YouTube {
    // Every bit starts set; a bit still set at the end means that parameter was absent and takes
    // its default.
    var mask0 = -1
    var url: String? = null
    var tags: List<String>? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> {
          tags = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both tags and type were read. For
    // example, if only url and tags are present the mask ends as 0xfffffffd, so bit 2 is still
    // set, the reflective path runs and type gets its default.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters present, invoke constructor directly
      return ArticleComponent.YouTube(
          url,
          tags,
          type
      )
    } else {
      // Reflectively invoke constructor, either some parameters absent or we need to apply defaults
      val localConstructor: Constructor<ArticleComponent.YouTube> = this.constructorRef ?:
          ArticleComponent.YouTube::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          tags,
          type,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ArticleComponent.YouTube?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value_.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.YouTube").append(')') }
}
