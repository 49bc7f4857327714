/*
 * Converts Mobile to and from a JSON object with the members progressiveDownload and source, using
 * adapters for those types from Moshi. The reader loop records which members appeared by clearing
 * bits in a mask. It then constructs Mobile through a reflected default-argument constructor,
 * which is cached in a volatile field after its first use. The writer emits both members in the
 * fixed order progressiveDownload, source.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MobileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Mobile>() {
  /**
   * Index 0 is progressiveDownload and index 1 is source. These must line up with the when
   * branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progressiveDownload", "source")

  private val progressiveDownloadAdapter: JsonAdapter<ProgressiveDownload?> =
      moshi.adapter(ProgressiveDownload::class.java, emptySet(), "progressiveDownload")

  private val sourceAdapter: JsonAdapter<Source?> = moshi.adapter(Source::class.java, emptySet(),
      "source")

  // Cached synthetic constructor that applies the defaults selected by the mask.
  @Volatile
  private var constructorRef: Constructor<Mobile>? = null

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Mobile").append(')') }

  public override fun toJson(writer: JsonWriter, value_: Mobile?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progressiveDownload")
    progressiveDownloadAdapter.toJson(writer, value_.progressiveDownload)
    writer.name("source")
    sourceAdapter.toJson(writer, value_.source)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): Mobile {
    var progressiveDownload: ProgressiveDownload? = null
    var source: Source? = null
    // -1 means both defaults are pending. Bit 0 belongs to progressiveDownload and bit 1 to
    // source.
    var `value_mask0`: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          progressiveDownload = progressiveDownloadAdapter.fromJson(reader)
          // The mask bit is cleared even if the value read is null, so an explicit JSON null
          // overrides the default.
          `value_mask0` = `value_mask0` and 0xfffffffe.toInt()
        }
        1 -> {
          source = sourceAdapter.fromJson(reader)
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
    // On the first call this reflects for the (ProgressiveDownload, Source, int, marker)
    // constructor. Later calls reuse the cached reference.
    val localConstructor: Constructor<Mobile> = this.constructorRef
        ?: Mobile::class.java.getDeclaredConstructor(ProgressiveDownload::class.java,
            Source::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // An empty object {} leaves the mask at -1, so both fields take their defaults of null.
    return localConstructor.newInstance(
        progressiveDownload,
        source,
        `value_mask0`,
        null
    )
  }
}
