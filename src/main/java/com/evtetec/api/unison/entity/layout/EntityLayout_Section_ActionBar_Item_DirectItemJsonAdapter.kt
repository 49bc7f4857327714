/*
 * Reads and writes EntityLayout.Section.ActionBar.Item.DirectItem, a flat JSON object of six
 * string members that one shared String adapter handles. Every member is optional. fromJson makes
 * no null or presence checks, so any name missing from the input leaves its property null, and the
 * object is always built with the plain constructor.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EntityLayout_Section_ActionBar_Item_DirectItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<EntityLayout.Section.ActionBar.Item.DirectItem>() {
  /**
   * Indices 0 to 5 follow this order in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "target", "icon", "title", "gravity",
      "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "identifier")

  override fun toString(): String = "GeneratedJsonAdapter(${"EntityLayout.Section.ActionBar.Item.DirectItem"})"

  override fun fromJson(reader: JsonReader): EntityLayout.Section.ActionBar.Item.DirectItem {
    var identifier: String? = null
    var target: String? = null
    var icon: String? = null
    var title: String? = null
    var gravity: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated name overwrites the earlier value.
        0 -> identifier = stringAdapter.fromJson(reader)
        1 -> target = stringAdapter.fromJson(reader)
        2 -> icon = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> gravity = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No check runs, so an empty object gives a DirectItem whose six properties are all null.
    return EntityLayout.Section.ActionBar.Item.DirectItem(
        identifier = identifier,
        target = target,
        icon = icon,
        title = title,
        gravity = gravity,
        type = type
    )
  }

  /**
   * Writes all six names in the same order as options, and properties that are null are passed to
   * the String adapter as they are.
   */
  override fun toJson(writer: JsonWriter, value_: EntityLayout.Section.ActionBar.Item.DirectItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("gravity")
    stringAdapter.toJson(writer, value_.gravity)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
