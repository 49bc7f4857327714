/*
 * Converts a Library to and from a JSON object, reading keys in any order into local variables and
 * building the object only after the closing brace. Required strings share idAdapter, optional
 * strings share thumbnailAdapter, and details and parent go to adapters taken from the Moshi
 * instance passed in. Required keys are checked in two places: a JSON null fails as soon as it is
 * read, and an absent key fails once the object ends.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LibraryJsonAdapter(moshi: Moshi) : JsonAdapter<Library>() {
    /**
     * selectName returns the position in this list, so this order must match the when branches in
     * fromJson; reordering only one side silently swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "contentType",
            "title", "thumbnail", "publicationDate", "saveDate", "details", "canonicalUrl",
            "parent")
  /**
   * Serves every required String property (id, contentType, title, publicationDate, saveDate); the
   * caller turns a null from it into an error.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")
  /**
   * Serves both optional strings, thumbnail and canonicalUrl, which keep a JSON null as null.
   */
  private val thumbnailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "thumbnail")
  private val detailsAdapter: JsonAdapter<List<Library.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Library.Detail::class.java),
      emptySet(), "details")
  private val parentAdapter: JsonAdapter<Library.Parent?> = moshi.adapter(Library.Parent::class.java,
      emptySet(), "parent")
    override fun fromJson(reader: JsonReader): Library {
        // Locals start null so that, after the loop, null means the key was never seen; a repeated
        // key simply overwrites the earlier value.
        var id: String? = null
    var contentType: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var publicationDate: String? = null
    var saveDate: String? = null
    var details: List<Library.Detail>? = null
    var canonicalUrl: String? = null
    var parent: Library.Parent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A matched name is consumed and its index picks the branch; on -1 nothing is consumed,
      // which is why the unknown branch skips the name before the value, e.g. "rank":3 in
      // {"id":"a","rank":3} is dropped.
      when (reader.selectName(options)) {
          0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                reader)
          1 -> contentType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "contentType",
                                reader)
          2 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                                "title", reader)
          3 -> thumbnail = thumbnailAdapter.fromJson(reader)
          4 -> publicationDate = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationDate",
                                "publicationDate", reader)
          5 -> saveDate = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("saveDate", "saveDate",
                                reader)
          6 -> details = detailsAdapter.fromJson(reader)
          7 -> canonicalUrl = thumbnailAdapter.fromJson(reader)
          8 -> parent = parentAdapter.fromJson(reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Example: {"id":"a","contentType":"b","title":"c","publicationDate":"d"} ends with saveDate
    // still null, so missingProperty throws here for saveDate; optional fields left unset stay
    // null.
    return Library(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        contentType = contentType ?: throw Util.missingProperty("contentType",
                        "contentType", reader), 
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail,
        publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
                        "publicationDate", reader), 
        saveDate = saveDate ?: throw Util.missingProperty("saveDate", "saveDate", reader),
        details = details,
        canonicalUrl = canonicalUrl,
        parent = parent
    )
  }

    override fun toJson(writer: JsonWriter, value_: Library?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, null optionals included; whether a null actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("contentType")
    idAdapter.toJson(writer, value_.contentType)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value_.thumbnail)
    writer.name("publicationDate")
    idAdapter.toJson(writer, value_.publicationDate)
    writer.name("saveDate")
    idAdapter.toJson(writer, value_.saveDate)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.name("canonicalUrl")
    thumbnailAdapter.toJson(writer, value_.canonicalUrl)
    writer.name("parent")
    parentAdapter.toJson(writer, value_.parent)
    writer.endObject()
  }

    override fun toString() = "GeneratedJsonAdapter(${"Library"})"
}
