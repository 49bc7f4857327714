package com.evtetec.api.product.data

import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Product.
 */
class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "entitlement", "isPurchaseable", "skus", "image", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPurchaseable")

  private val listOfSkuAdapter: JsonAdapter<List<Sku>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sku::class.java), emptySet(), "skus")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")

  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

  override fun toString(): String = "GeneratedJsonAdapter(Product)"

  override fun fromJson(reader: JsonReader): Product {
    var name: String? = null
    var entitlement: String? = null
    var isPurchaseable: Boolean? = null
    var skus: List<Sku>? = null
    var image: Image? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> entitlement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entitlement", "entitlement", reader)
        2 -> isPurchaseable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPurchaseable", "isPurchaseable", reader)
        3 -> skus = listOfSkuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skus", "skus", reader)
        4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        5 -> description = stringNullableAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Product(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        entitlement = entitlement ?: throw Util.missingProperty("entitlement", "entitlement", reader),
        isPurchaseable = isPurchaseable ?: throw Util.missingProperty("isPurchaseable", "isPurchaseable", reader),
        skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("entitlement")
    stringAdapter.toJson(writer, value_.entitlement)
    writer.name("isPurchaseable")
    booleanAdapter.toJson(writer, value_.isPurchaseable)
    writer.name("skus")
    listOfSkuAdapter.toJson(writer, value_.skus)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("description")
    stringNullableAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
