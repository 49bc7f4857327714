/*
 * Converts Link to and from a JSON object with the members action and text, each handled by an
 * adapter obtained from Moshi. Reading records which members appeared in a bit mask. It hands the
 * values and that mask to Link's Kotlin default-argument constructor. That constructor is found by
 * reflection once and cached in constructorRef. Writing emits both names, action first and then
 * text.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val actionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(),
      "action")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  // Cached synthetic constructor that applies the defaults selected by the mask.
  @Volatile
  private var constructorRef: Constructor<Link>? = null

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Link").append(')') }

  public override fun toJson(writer: JsonWriter, value_: Link?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Link {
    var action: Action? = null
    var text: String? = null
    // Starts as -1, with every bit set. Bit 0 stands for action and bit 1 for text. A bit left set
    // makes the constructor use that parameter's default.
    var `value_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          action = actionAdapter.fromJson(reader)
          // Clearing bit 0 makes the constructor keep the parsed action, even a JSON null, instead
          // of the default.
          `value_mask0` = `value_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          text = textAdapter.fromJson(reader)
          `value_mask0` = `value_mask0` and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up on the first read and reused after that. Concurrent first reads
    // may each do the lookup and store an equal Constructor.
    val localConstructor: Constructor<Link> = this.constructorRef
        ?: Link::class.java.getDeclaredConstructor(Action::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // With both members present, the mask is -1 and ~1 and ~2, which is -4, so no default applies.
    // With only text present, the mask is -2, so action takes its default. The final null fills
    // the marker parameter.
    return localConstructor.newInstance(
        action,
        text,
        `value_mask0`,
        null
    )
  }
}
