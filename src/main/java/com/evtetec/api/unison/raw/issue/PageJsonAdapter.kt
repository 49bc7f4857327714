/*
 * Converts between a JSON object and Page, reading id, pageNumber, size, panels and image in any
 * key order and writing them back in that fixed order. Each value goes through an adapter fetched
 * once from the given Moshi and kept in a field, so nested Size, Panel list and Image values are
 * parsed by those adapters. id, pageNumber and image must be present and non-null, while size and
 * panels may be missing or null.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pageNumber", "size",
      "panels", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageNumber")

  private val sizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "size")

  private val panelsAdapter: JsonAdapter<List<Panel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Panel::class.java), emptySet(),
      "panels")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * A JSON null for a required field fails at once with unexpectedNull, but a missing key fails
   * only after the object closes, with missingProperty. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Page? {
    reader.beginObject()
    var id: String? = null
    var pageNumber: Int? = null
    var size: Size? = null
    var panels: List<Panel>? = null
    var image: Image? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
            pageNumber = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("pageNumber", "pageNumber", reader)
        2 ->
            size = sizeAdapter.fromJson(reader)
        3 ->
            panels = panelsAdapter.fromJson(reader)
        4 ->
            image = imageAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must come first; this call
          // then drops the whole value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Page(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber", reader),
        size = size,
        panels = panels,
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * Writes all five names, including size and panels when they are null; whether those null pairs
   * appear depends on the writer's serializeNulls setting. A null Page is rejected, so callers
   * needing nulls wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Page?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value.pageNumber)
    writer.name("size")
    sizeAdapter.toJson(writer, value.size)
    writer.name("panels")
    panelsAdapter.toJson(writer, value.panels)
    writer.name("image")
    imageAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * The capacity 26 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 4 for "Page"
   * and 1 for ")".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Page").append(')') }
}
