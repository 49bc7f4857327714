/*
 * Maps ArticleComponent.Contributors to and from a JSON object keyed plaintext, contribution, tags
 * and type. fromJson reads the keys in any order into locals and records in mask0 which of the
 * defaulted tags and type turned up. That record picks the plain constructor or the cached
 * defaults constructor. toJson writes all four keys back in a fixed order through the same
 * adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ArticleComponent_ContributorsJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Contributors>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this order. The JSON key plaintext feeds the property plainText.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext", "contribution", "tags",
      "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contribution")

  /**
   * Filled on the first decode that lacks tags or type. If two threads race here, each may look
   * the constructor up and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Contributors>? = null

  /**
   * The capacity 51 is the exact length: 21 for the prefix, 29 for the class name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Contributors").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Contributors {
    var plainText: String? = null
    var contribution: List<String>? = null
    var tags: List<String>? = null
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
            contribution = listOfStringAdapter.fromJson(reader)
        }
        2 -> {
            tags = listOfStringAdapter.fromJson(reader)
            // A present key clears its bit whatever value its adapter returns. A repeated key just
            // overwrites the earlier value.
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 2 and 3 leaves 0xfffffff3, which means tags and type were both present and no
    // default is needed.
    if (mask0 == 0xfffffff3.toInt()) {
      return ArticleComponent.Contributors(
          plainText = plainText,
          contribution = contribution,
          tags = tags,
          type = type
      )
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<ArticleComponent.Contributors> = this.constructorRef
          ?: ArticleComponent.Contributors::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bits still set in mask0 mark the arguments the constructor replaces with defaults, and the
      // trailing null fills the marker parameter. With only tags present, mask0 is 0xfffffffb, so
      // type takes its default.
      return localConstructor.newInstance(plainText, contribution, tags, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Contributors?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    // Key names are written out here, so a change to options needs the same change in toJson.
    stringAdapter.toJson(writer, value.plainText)
    writer.name("contribution")
    listOfStringAdapter.toJson(writer, value.contribution)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
