/*
 * Converts Actions to and from JSON with the keys inline, swipe and tap, handing each value to the
 * adapter Moshi resolves for its declared type. Reading keeps the last value seen for a repeated
 * key and skips unknown keys. It then calls the primary constructor directly, so any key missing
 * from the input leaves that property null. Writing always emits all three keys.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ActionsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Actions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inline", "swipe", "tap")

  /**
   * The JSON key inline maps to the inlineAction property. The type is built as List<Inline> so
   * that each element is read by Inline's adapter.
   */
  private val nullableListOfInlineAdapter: JsonAdapter<List<Inline>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inline::class.java), emptySet(), "inlineAction")

  private val nullableListOfSwipeAdapter: JsonAdapter<List<Swipe>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Swipe::class.java), emptySet(), "swipe")

  private val nullableTapAdapter: JsonAdapter<Tap?> = moshi.adapter(Tap::class.java, emptySet(), "tap")

  override fun toString(): String = "GeneratedJsonAdapter(${"Actions"})"

  override fun toJson(`writer`: JsonWriter, value_: Actions?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inline")
    nullableListOfInlineAdapter.toJson(writer, value_.inlineAction)
    writer.name("swipe")
    nullableListOfSwipeAdapter.toJson(writer, value_.swipe)
    writer.name("tap")
    nullableTapAdapter.toJson(writer, value_.tap)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Actions {
    var inlineAction: List<Inline>? = null
    var swipe: List<Swipe>? = null
    var tap: Tap? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name, whose value is
      // then skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> inlineAction = nullableListOfInlineAdapter.fromJson(reader)
        1 -> swipe = nullableListOfSwipeAdapter.fromJson(reader)
        2 -> tap = nullableTapAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Actions(
      inlineAction = inlineAction,
      swipe = swipe,
      tap = tap
    )
  }
}
