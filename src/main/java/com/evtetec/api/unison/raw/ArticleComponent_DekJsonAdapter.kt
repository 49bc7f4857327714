/*
 * Maps ArticleComponent.Dek to and from a JSON object keyed plaintext, tags, links, styling and
 * type. fromJson delegates each value to a per-type adapter fetched from the shared Moshi at
 * construction time. It notes in mask0 whether the defaulted tags and type were present, then
 * picks the plain constructor or the cached defaults constructor. toJson mirrors the same key
 * order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ArticleComponent_DekJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Dek>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "tags", "links", "styling",
      "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  /**
   * The element adapter for Link comes from the Moshi instance, so decoding links depends on a
   * Link adapter being available there.
   */
  private val listOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(),
      "links")

  /**
   * The element adapter for FormattedTextSpanStyle is likewise resolved through Moshi when this
   * adapter is built.
   */
  private val listOfFormattedTextSpanStyleAdapter: JsonAdapter<List<FormattedTextSpanStyle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormattedTextSpanStyle::class.java),
      emptySet(), "styling")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Dek>? = null

  /**
   * The capacity 42 is 21 for the prefix, 20 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Dek").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Dek {
    var plainText: String? = null
    var tags: List<String>? = null
    var links: List<Link>? = null
    var styling: List<FormattedTextSpanStyle>? = null
    var type: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            plainText = stringAdapter.fromJson(reader)
        }
        1 -> {
            tags = listOfStringAdapter.fromJson(reader)
            // tags is at position 1 here, so it clears bit 1 rather than bit 2 as in the
            // Contributors adapter.
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            links = listOfLinkAdapter.fromJson(reader)
        }
        3 -> {
            styling = listOfFormattedTextSpanStyleAdapter.fromJson(reader)
        }
        4 -> {
            type = stringAdapter.fromJson(reader)
            // type at position 4 clears bit 4.
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          // Unrecognised keys and their values are consumed so that the reader stays aligned with
          // the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffed is -1 with bits 1 and 4 cleared. Only then are tags and type both known and no
    // default is needed.
    if (mask0 == 0xffffffed.toInt()) {
      return ArticleComponent.Dek(
          plainText = plainText,
          tags = tags,
          links = links,
          styling = styling,
          type = type
      )
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<ArticleComponent.Dek> = this.constructorRef
          ?: ArticleComponent.Dek::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // For example, JSON with only plaintext leaves mask0 at -1, so both tags and type take their
      // defaults.
      return localConstructor.newInstance(plainText, tags, links, styling, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Dek?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value.plainText)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("links")
    // links and styling are written even when empty, using the same adapters that fromJson reads
    // with.
    listOfLinkAdapter.toJson(writer, value.links)
    writer.name("styling")
    listOfFormattedTextSpanStyleAdapter.toJson(writer, value.styling)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
