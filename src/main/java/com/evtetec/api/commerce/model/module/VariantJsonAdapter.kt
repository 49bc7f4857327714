package com.evtetec.api.commerce.model.module

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Variant.
 */
class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultVariant", "variantComponents")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultVariant")

  private val listOfConditionalModuleAdapter: JsonAdapter<List<ConditionalModule>> = moshi.adapter(Types.newParameterizedType(List::class.java, ConditionalModule::class.java), emptySet(), "variantModules")

  override fun toString(): String = "GeneratedJsonAdapter(Variant)"

  override fun fromJson(reader: JsonReader): Variant {
    var defaultVariant: String? = null
    var variantModules: List<ConditionalModule>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> defaultVariant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultVariant", "defaultVariant", reader)
        1 -> variantModules = listOfConditionalModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("variantModules", "variantComponents", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Variant(
        defaultVariant = defaultVariant ?: throw Util.missingProperty("defaultVariant", "defaultVariant", reader),
        variantModules = variantModules ?: throw Util.missingProperty("variantModules", "variantComponents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Variant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultVariant")
    stringAdapter.toJson(writer, value_.defaultVariant)
    writer.name("variantComponents")
    listOfConditionalModuleAdapter.toJson(writer, value_.variantModules)
    writer.endObject()
  }
}
