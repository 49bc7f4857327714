/*
 * Reads and writes CategoryResponse as a JSON object with title, id and assets keys, any of which
 * may be missing or null. fromJson notes for each field whether its key appeared, builds a default
 * instance and copies in only the fields it saw, so absent keys keep the class defaults. toJson
 * always writes all three keys.
 */
package com.torsarex.api.model.application

import com.torsarex.api.model.feed.AssetsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
  /**
   * Names map by position to branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "id",
      "assets")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableAssetsResponseAdapter: JsonAdapter<AssetsResponse?> =
      moshi.adapter(AssetsResponse::class.java, emptySet(), "assets")

  override fun toString(): String = "GeneratedJsonAdapter(CategoryResponse)"

  override fun fromJson(reader: JsonReader): CategoryResponse {
    var title: String? = null
    // The _set flags separate an explicit JSON null from an absent key, and the copy step below
    // relies on that difference.
    var title_set = false
    var id: String? = null
    var id_set = false
    var assets: AssetsResponse? = null
    var assets_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          id_set = true
        }
        2 -> {
          assets = nullableAssetsResponseAdapter.fromJson(reader)
          assets_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"title":"A"} only title_set is true, so the copy takes title "A" while id and
    // assets keep their defaults.
    val result = CategoryResponse()
    return result.copy(title = if (title_set) title else result.title,
        id = if (id_set) id else result.id,
        assets = if (assets_set) assets else result.assets)
  }

  override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("assets")
    nullableAssetsResponseAdapter.toJson(writer, value.assets)
    writer.endObject()
  }
}
