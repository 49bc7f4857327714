package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DtciSessionReceipt.
 */
class DtciSessionReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionReceipt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("issuer", "detail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "issuer")

  private val dtciSessionReceiptDetailAdapter: JsonAdapter<DtciSessionReceiptDetail> = moshi.adapter(DtciSessionReceiptDetail::class.java, emptySet(), "detail")

  override fun toString(): String = "GeneratedJsonAdapter(DtciSessionReceipt)"

  override fun fromJson(reader: JsonReader): DtciSessionReceipt {
    var issuer: String? = null
    var detail: DtciSessionReceiptDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer", "issuer", reader)
        1 -> detail = dtciSessionReceiptDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DtciSessionReceipt(
        issuer = issuer ?: "google",
        detail = detail ?: throw Util.missingProperty("detail", "detail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DtciSessionReceipt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issuer")
    stringAdapter.toJson(writer, value_.issuer)
    writer.name("detail")
    dtciSessionReceiptDetailAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}
