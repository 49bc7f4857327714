/*
 * Converts a Library.Parent to and from JSON with the same two-stage checks as the Library
 * adapter: required strings go through contentTypeAdapter and reject JSON null as they are read,
 * while a missing key is only detected once the object closes. Optional subtitle and thumbnail
 * share subtitleAdapter, and details use a List adapter of Library.Detail, so each entry is
 * handled by the Detail adapter.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Library_ParentJsonAdapter(moshi: Moshi) : JsonAdapter<Library.Parent>() {
    /**
     * Index order here (contentType first, details last) differs from Library's own options and
     * must stay aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentType", "id",
            "publicationDate", "subtitle", "thumbnail", "title", "details")
  /**
   * Used for id, publicationDate and title as well as contentType, because all four are non-null
   * Strings in Parent.
   */
  private val contentTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentType")
  private val subtitleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")
  private val detailsAdapter: JsonAdapter<List<Library.Detail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Library.Detail::class.java),
      emptySet(), "details")
    override fun fromJson(reader: JsonReader): Library.Parent {
        var contentType: String? = null
    var id: String? = null
    var publicationDate: String? = null
    var subtitle: String? = null
    var thumbnail: String? = null
    var title: String? = null
    var details: List<Library.Detail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A present key with a null value fails here with unexpectedNull, before the rest of the
          // object is read.
          0 -> contentType = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType",
                                "contentType", reader)
          1 -> id = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                                reader)
          2 -> publicationDate = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationDate",
                                "publicationDate", reader)
          3 -> subtitle = subtitleAdapter.fromJson(reader)
          // thumbnail reuses the nullable subtitle adapter, so a JSON null thumbnail is kept
          // rather than rejected.
          4 -> thumbnail = subtitleAdapter.fromJson(reader)
          5 -> title = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                                "title", reader)
          6 -> details = detailsAdapter.fromJson(reader)
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    // For {"contentType":"x","id":"1","title":"t"} the loop ends without publicationDate, so
    // missingProperty is thrown for it; subtitle, thumbnail and details may all remain null.
    return Library.Parent(
        contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
                        reader), 
        id = id ?: throw Util.missingProperty("id", "id", reader),
        publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
                        "publicationDate", reader), 
        subtitle = subtitle,
        thumbnail = thumbnail,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        details = details
    )
  }

    override fun toJson(writer: JsonWriter, value_: Library.Parent?) {
        if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output follows the options order, contentType through details, and whether null optionals
    // appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("contentType")
    contentTypeAdapter.toJson(writer, value_.contentType)
    writer.name("id")
    contentTypeAdapter.toJson(writer, value_.id)
    writer.name("publicationDate")
    contentTypeAdapter.toJson(writer, value_.publicationDate)
    writer.name("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.name("thumbnail")
    subtitleAdapter.toJson(writer, value_.thumbnail)
    writer.name("title")
    contentTypeAdapter.toJson(writer, value_.title)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

    override fun toString() = "GeneratedJsonAdapter(${"Library.Parent"})"
}
