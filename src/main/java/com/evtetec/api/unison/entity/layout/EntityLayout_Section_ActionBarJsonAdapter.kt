/*
 * Reads and writes EntityLayout.Section.ActionBar as a JSON object with a single required items
 * array, and each element goes to the adapter that Moshi supplies for
 * EntityLayout.Section.ActionBar.Item. Unknown names are skipped, so extra members in the object
 * are ignored.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EntityLayout_Section_ActionBarJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfItemAdapter: JsonAdapter<List<EntityLayout.Section.ActionBar.Item>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EntityLayout.Section.ActionBar.Item::class.java), emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(${"EntityLayout.Section.ActionBar"})"

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar {
    var items: List<EntityLayout.Section.ActionBar.Item>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A null items value fails here with unexpectedNull, while an empty array is accepted and
        // gives an empty list.
        0 -> items = listOfItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
      }
    }
    reader.endObject()
    // An object without items reaches this point with items still null and fails with
    // missingProperty.
    return EntityLayout.Section.ActionBar(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.ActionBar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
