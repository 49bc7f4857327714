package com.evtetec.api.session.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DtciSessionRegisterBody.
 */
class DtciSessionRegisterBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DtciSessionRegisterBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "receipts")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  private val listOfDtciSessionReceiptAdapter: JsonAdapter<List<DtciSessionReceipt>> = moshi.adapter(Types.newParameterizedType(List::class.java, DtciSessionReceipt::class.java), emptySet(), "receipts")

  override fun toString(): String = "GeneratedJsonAdapter(DtciSessionRegisterBody)"

  override fun fromJson(reader: JsonReader): DtciSessionRegisterBody {
    var token: String? = null
    var receipts: List<DtciSessionReceipt>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> receipts = listOfDtciSessionReceiptAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receipts", "receipts", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DtciSessionRegisterBody(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DtciSessionRegisterBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("receipts")
    listOfDtciSessionReceiptAdapter.toJson(writer, value_.receipts)
    writer.endObject()
  }
}
