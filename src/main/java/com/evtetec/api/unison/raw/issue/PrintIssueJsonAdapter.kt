/*
 * Converts between a JSON object and PrintIssue: id is a required string, and print is an optional
 * nested object parsed by the Print adapter from the given Moshi. Keys may come in any order,
 * unknown keys are skipped and a repeated key keeps its last value.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PrintIssueJsonAdapter(moshi: Moshi) : JsonAdapter<PrintIssue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "print")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val printAdapter: JsonAdapter<Print?> = moshi.adapter(Print::class.java, emptySet(),
      "print")

  /**
   * {"print":null,"id":"a"} yields PrintIssue("a", null), since print accepts null; without id the
   * call throws missingProperty after the object closes.
   */
  override fun fromJson(reader: JsonReader): PrintIssue? {
    reader.beginObject()
    var id: String? = null
    var print: Print? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = idAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
            print = printAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName precedes dropping the
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PrintIssue(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        print = print
    )
  }

  /**
   * Writes id and then print. A null PrintIssue is rejected unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PrintIssue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("print")
    printAdapter.toJson(writer, value.print)
    writer.endObject()
  }

  /**
   * 32 is the text length: 21 for "GeneratedJsonAdapter(", 10 for "PrintIssue" and 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PrintIssue").append(')') }
}
