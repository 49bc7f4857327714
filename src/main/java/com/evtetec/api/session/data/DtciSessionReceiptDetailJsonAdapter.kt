package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DtciSessionReceiptDetail.
 */
class DtciSessionReceiptDetailJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionReceiptDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("order", "signature", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "order")

  private val dtciReceiptTypeAdapter: JsonAdapter<DtciReceiptType> = moshi.adapter(DtciReceiptType::class.java, emptySet(), "type")

  override fun toString(): String = "GeneratedJsonAdapter(DtciSessionReceiptDetail)"

  override fun fromJson(reader: JsonReader): DtciSessionReceiptDetail {
    var order: String? = null
    var signature: String? = null
    var type: DtciReceiptType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
        1 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature", reader)
        2 -> type = dtciReceiptTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DtciSessionReceiptDetail(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DtciSessionReceiptDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    stringAdapter.toJson(writer, value_.order)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.name("type")
    dtciReceiptTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
