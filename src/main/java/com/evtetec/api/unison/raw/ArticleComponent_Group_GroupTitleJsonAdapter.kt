/*
 * Maps ArticleComponent.Group.GroupTitle to and from a JSON object with a single plaintext key.
 * Its only property has no default, so there is no mask or constructor cache: a missing key leaves
 * plainText null and the constructor is called directly.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleComponent_Group_GroupTitleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleComponent.Group.GroupTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("plaintext")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "plainText")

  /**
   * The capacity 55 is 21 for the prefix, 33 for the class name and 1 for the bracket.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.Group.GroupTitle").append(')') }

  override fun fromJson(reader: JsonReader): ArticleComponent.Group.GroupTitle {
    var plainText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            plainText = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Any key other than plaintext is discarded with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleComponent.Group.GroupTitle(
        plainText = plainText
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.Group.GroupTitle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plaintext")
    stringAdapter.toJson(writer, value.plainText)
    writer.endObject()
  }
}
