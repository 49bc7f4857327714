/*
 * Converts between a JSON object and Products by reading and writing its single "products" array
 * through a List<Product> adapter built once from the Moshi instance. fromJson walks the object's
 * names, keeps only "products" and skips every other name with its value. After endObject it fails
 * if the key never appeared, and toJson writes the same one-key object.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  private val _options: JsonReader.Options = JsonReader.Options.of("products")

  private val productsAdapter: JsonAdapter<List<Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Product::class.java), emptySet(), "products")

  public override fun fromJson(reader: JsonReader): Products {
    var products: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Because _options holds only "products", selectName returns 0 for that name and -1 for
      // every other name.
      val index: Int = reader.selectName(_options)
      if (index == -1) {
        reader.skipName()
        reader.skipValue()
      }
      else if (index == 0) {
        products = productsAdapter.fromJson(reader)
        // An explicit JSON null for the list is rejected here, so it is never reported later as a
        // missing property.
        if (products == null) {
          throw Util.unexpectedNull("products", "products", reader)
        }
      }
    }
    reader.endObject()
    if (products == null) {
      throw Util.missingProperty("products", "products", reader)
    }
    else {
      return Products(products)
    }
  }

  public override fun toJson(writer: JsonWriter, value: Products?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  public override fun toString(): String {
    return buildString(30) { append("GeneratedJsonAdapter(").append("Products").append(')') }
  }
}
