/*
 * Maps ArticleComponent.Date to and from a JSON object keyed value, semantics, showReadTime, tags
 * and type. fromJson collects the keys in any order and tracks in mask0 whether the defaulted tags
 * and type appeared. It builds the result directly when both did, and otherwise through a defaults
 * constructor cached in constructorRef. toJson writes the five keys in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ArticleComponent_DateJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleComponent.Date>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "semantics", "showReadTime", "tags",
      "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * The boxed Boolean type lets a missing showReadTime stay null rather than becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "showReadTime")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<ArticleComponent.Date>? = null

  /**
   * The capacity 43 is 21 for the prefix, 21 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Date").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Date {
    var value: String? = null
    var semantics: String? = null
    var showReadTime: Boolean? = null
    var tags: List<String>? = null
    var type: String? = null
    // Each cleared bit marks a defaulted parameter that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            value = stringAdapter.fromJson(reader)
        }
        1 -> {
            semantics = stringAdapter.fromJson(reader)
        }
        2 -> {
            showReadTime = booleanAdapter.fromJson(reader)
        }
        3 -> {
            tags = listOfStringAdapter.fromJson(reader)
            // tags sits at position 3, so it clears bit 3; type at position 4 clears bit 4.
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            type = stringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Names not in options are skipped along with their whole value, however deeply nested.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, that is, tags and type were both read.
    if (mask0 == 0xffffffe7.toInt()) {
      return ArticleComponent.Date(
          value = value,
          semantics = semantics,
          showReadTime = showReadTime,
          tags = tags,
          type = type
      )
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor
      val localConstructor: Constructor<ArticleComponent.Date> = this.constructorRef
          ?: ArticleComponent.Date::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // With only type present, mask0 is 0xffffffef, so bit 3 stays set and tags is defaulted.
      return localConstructor.newInstance(value, semantics, showReadTime, tags, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Date?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("semantics")
    stringAdapter.toJson(writer, value.semantics)
    writer.name("showReadTime")
    // Whether a null showReadTime still writes its key depends on the writer's null setting.
    booleanAdapter.toJson(writer, value.showReadTime)
    writer.name("tags")
    listOfStringAdapter.toJson(writer, value.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
