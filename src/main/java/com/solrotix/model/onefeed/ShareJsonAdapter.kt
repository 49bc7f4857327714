/*
 * Reads and writes Share as a JSON object with "description", "headline" and "link". One String
 * adapter serves both text fields and a Link adapter handles the nested object. fromJson tracks
 * present fields in a mask so that absent ones receive the class defaults through a reflectively
 * cached constructor.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Share>() {
  /**
   * The option index returned by selectName picks the branch in fromJson, so this order must match
   * the 0, 1 and 2 cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("description", "headline", "link")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter<Link?>(Link::class.java, emptySet(),
      "link")

  @Volatile
  private var constructorRef: Constructor<Share>? = null

  override fun toJson(writer: JsonWriter, value: Share?) {
    if (value == null) {
      // Throws instead of writing null; callers wanting null support wrap the adapter with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("headline")
    stringAdapter.toJson(writer, value.headline)
    writer.name("link")
    linkAdapter.toJson(writer, value.link)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Share {
    reader.beginObject()
    var description: String? = null
    var headline: String? = null
    var link: Link? = null
    // Each of the three low bits stands for one field: bit 0 description, bit 1 headline, bit 2
    // link.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          description = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          headline = stringAdapter.fromJson(reader)
          // Clears bit 1; JSON holding only "headline" leaves the mask at -3, so description
          // becomes "" and link null.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          link = linkAdapter.fromJson(reader)
          // Clears bit 2 for link.
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The parameter types must match, in order, the arguments passed to newInstance below,
      // including the trailing Int mask and marker.
      constructorRef = Share::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Link::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }
    // The final null fills the marker parameter.
    return constructorRef.newInstance(description, headline, link, mask, null)
  }

  override fun toString(): String = buildString(27) {
      // Capacity 27 is 21 prefix characters, 5 for the name and one parenthesis.
      append("GeneratedJsonAdapter(").append("Share").append(')')
    }
}
