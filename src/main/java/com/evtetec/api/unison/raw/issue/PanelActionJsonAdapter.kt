/*
 * Converts between a JSON object and PanelAction, reading action and transition in any order and
 * writing them in that order. Both values use adapters taken once from the given Moshi. Both
 * fields are required: a JSON null fails as soon as it is read, a missing key fails after the
 * object closes, and unknown keys are skipped.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PanelActionJsonAdapter(moshi: Moshi) : JsonAdapter<PanelAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "transition")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val transitionAdapter: JsonAdapter<Transition> = moshi.adapter(Transition::class.java,
      emptySet(), "transition")

  override fun fromJson(reader: JsonReader): PanelAction? {
    reader.beginObject()
    var action: Action? = null
    var transition: Transition? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            action = actionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("action", "action", reader)
        1 ->
            transition = transitionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("transition", "transition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, hence the skipName before this value is
          // dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PanelAction(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        transition = transition ?: throw Util.missingProperty("transition", "transition", reader)
    )
  }

  /**
   * A null PanelAction is rejected; wrap the adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value: PanelAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("transition")
    transitionAdapter.toJson(writer, value.transition)
    writer.endObject()
  }

  /**
   * 33 is the text length: 21 for "GeneratedJsonAdapter(", 11 for "PanelAction" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PanelAction").append(')') }
}
