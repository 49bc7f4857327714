/*
 * Unwraps the "podcast-show" object into PodcastShowResponse and wraps it again on write. fromJson
 * gives the nested object to a PodcastShow adapter obtained from Moshi and requires that object to
 * be present and non-null. Every other top-level key is skipped.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PodcastShowResponseJsonAdapter(moshi: Moshi) : JsonAdapter < PodcastShowResponse > () {
  private val options: JsonReader.Options = JsonReader.Options.of("podcast-show")

  /**
   * The Kotlin name podcastShow differs from the JSON key, so errors mention both.
   */
  private val podcastShowAdapter: JsonAdapter < PodcastShow > = moshi.adapter (PodcastShow::class.java, emptySet (), "podcastShow")

  override fun fromJson(reader: JsonReader): PodcastShowResponse {
    reader.beginObject ()

    var podcastShow: PodcastShow? = null
    
    while (reader.hasNext ()) {
      when (reader.selectName (this.options)) {
        -1 -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
        
        // For example, {"podcast-show":null} fails here before the object is finished.
        0 -> podcastShow = this.podcastShowAdapter.fromJson (reader) ?: throw Util.unexpectedNull("podcastShow", "podcast-show", reader)
      }
    }
    reader.endObject ()
    // {} fails here as a missing property, after the whole object has been read.
    return PodcastShowResponse(
      podcastShow = podcastShow ?: throw Util.missingProperty("podcastShow", "podcast-show", reader)
    )
  }
  
  override fun toJson(writer: JsonWriter, value_: PodcastShowResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject ()

    writer.name("podcast-show")
    this.podcastShowAdapter.toJson (writer, value_.podcastShow)
    writer.endObject ()
  }
  
  override fun toString(): String {
    // The capacity of 41 is 21 for the prefix, 19 for PodcastShowResponse and 1 for the
    // parenthesis.
    val sb = StringBuilder(41)
    sb.append("GeneratedJsonAdapter(").append("PodcastShowResponse").append(')')
    return sb.toString ()
  }
}
