/*
 * Converts between a JSON object and Panel, reading id, masking, rectangle and actions in any
 * order and writing them in that order. id and masking must be present and non-null; rectangle and
 * actions stay null when missing or null. Elements of actions are parsed by the adapter Moshi
 * resolves for List<PanelAction>, so errors inside an action come from that adapter.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PanelJsonAdapter(moshi: Moshi) : JsonAdapter<Panel>() {
  /**
   * The index of each name here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "masking", "rectangle",
      "actions")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val maskingAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "masking")

  private val rectangleAdapter: JsonAdapter<Rectangle?> = moshi.adapter(Rectangle::class.java,
      emptySet(), "rectangle")

  private val actionsAdapter: JsonAdapter<List<PanelAction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PanelAction::class.java),
      emptySet(), "actions")

  /**
   * Example: {"masking":"m","id":3} yields Panel(3, "m", null, null). {"masking":"m"} throws
   * missingProperty for id after the object closes, and "id":null throws unexpectedNull as soon as
   * that value is read.
   */
  override fun fromJson(reader: JsonReader): Panel? {
    reader.beginObject()
    var id: Int? = null
    var masking: String? = null
    var rectangle: Rectangle? = null
    var actions: List<PanelAction>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = idAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
            masking = maskingAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("masking", "masking", reader)
        2 ->
            rectangle = rectangleAdapter.fromJson(reader)
        3 ->
            actions = actionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unread by selectName, so skipName runs before the value is
          // dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Panel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        masking = masking ?: throw Util.missingProperty("masking", "masking", reader),
        rectangle = rectangle,
        actions = actions
    )
  }

  /**
   * All four names are written even when rectangle or actions is null; a null Panel itself is
   * rejected.
   */
  override fun toJson(writer: JsonWriter, value: Panel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("masking")
    maskingAdapter.toJson(writer, value.masking)
    writer.name("rectangle")
    rectangleAdapter.toJson(writer, value.rectangle)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  /**
   * 27 is the text length: 21 for "GeneratedJsonAdapter(", 5 for "Panel" and 1 for ")".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Panel").append(')') }
}
