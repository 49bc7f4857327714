/*
 * Reads and writes Issue values as JSON objects for Moshi. fromJson matches each name against a
 * fixed Options table, stores the value in a local for that field and skips unknown names. After
 * the object closes it builds the Issue, throwing if any of id, title, description, coverDate or
 * metadata never appeared. During the loop, required fields reject an explicit JSON null while
 * optional ones accept it. Every Issue parameter is always passed, so the plain constructor is
 * used with no default mask. toJson writes all twelve names in declaration order.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Associated
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "FunctionName")
public class IssueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Issue>() {
  /**
   * Positions 0 to 11 here are the selectName results matched in fromJson, so any reordering must
   * keep the when branches in line with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "publicationNumber", "description", "coverDate", "cover", "thumbnail", "metadata",
      "coverImage", "digital", "print", "associatedContent")

  /**
   * This adapter is shared by id, title and description, which all throw on JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A separate nullable String adapter lets publicationNumber be JSON null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "publicationNumber")

  private val coverDateAdapter: JsonAdapter<CoverDate> = moshi.adapter(CoverDate::class.java,
      emptySet(), "coverDate")

  private val coverAdapter: JsonAdapter<Cover?> = moshi.adapter(Cover::class.java, emptySet(),
      "cover")

  /**
   * This adapter serves both thumbnail and coverImage, since both are typed Thumbnail?.
   */
  private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  private val metadataAdapter: JsonAdapter<Metadata> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val digitalAdapter: JsonAdapter<Digital?> = moshi.adapter(Digital::class.java, emptySet(),
      "digital")

  private val printAdapter: JsonAdapter<Print?> = moshi.adapter(Print::class.java, emptySet(),
      "print")

  private val associatedContentAdapter: JsonAdapter<Associated?> =
      moshi.adapter(Associated::class.java, emptySet(), "associatedContent")

  public override fun fromJson(reader: JsonReader): Issue? {
    reader.beginObject()
    var id: String? = null
    var title: String? = null
    var publicationNumber: String? = null
    var description: String? = null
    var coverDate: CoverDate? = null
    var cover: Cover? = null
    var thumbnail: Thumbnail? = null
    var metadata: Metadata? = null
    var coverImage: Thumbnail? = null
    var digital: Digital? = null
    var print: Print? = null
    var associatedContent: Associated? = null
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options; any other result is an index into that
      // table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)
        }
        // Optional fields are assigned directly, so an explicit null and an absent key both leave
        // the local null.
        2 -> publicationNumber = nullableStringAdapter.fromJson(reader)
        3 -> {
          description = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("description", "description", reader)
        }
        4 -> {
          coverDate = coverDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("coverDate", "coverDate", reader)
        }
        5 -> cover = coverAdapter.fromJson(reader)
        6 -> thumbnail = thumbnailAdapter.fromJson(reader)
        7 -> {
          metadata = metadataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("metadata", "metadata", reader)
        }
        // coverImage reuses the thumbnail adapter but is read at index 8.
        8 -> coverImage = thumbnailAdapter.fromJson(reader)
        9 -> digital = digitalAdapter.fromJson(reader)
        10 -> print = printAdapter.fromJson(reader)
        11 -> associatedContent = associatedContentAdapter.fromJson(reader)
        else -> {}
      }
    }
    reader.endObject()
    // If a name repeats, the last value read wins, because each branch overwrites its local;
    // required names that were never seen throw missingProperty here.
    return Issue(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        publicationNumber = publicationNumber,
        description = description ?: throw Util.missingProperty("description",
            "description", reader),
        coverDate = coverDate ?: throw Util.missingProperty("coverDate", "coverDate",
            reader),
        cover = cover,
        thumbnail = thumbnail,
        metadata = metadata ?: throw Util.missingProperty("metadata", "metadata",
            reader),
        coverImage = coverImage,
        digital = digital,
        print = print,
        associatedContent = associatedContent
    )

  }

  public override fun toJson(writer: JsonWriter, value: Issue?) {
    // The adapter is non-null, so a null Issue has to be written through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("publicationNumber")
    nullableStringAdapter.toJson(writer, value.publicationNumber)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("coverDate")
    coverDateAdapter.toJson(writer, value.coverDate)
    writer.name("cover")
    coverAdapter.toJson(writer, value.cover)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value.metadata)
    writer.name("coverImage")
    thumbnailAdapter.toJson(writer, value.coverImage)
    writer.name("digital")
    digitalAdapter.toJson(writer, value.digital)
    writer.name("print")
    printAdapter.toJson(writer, value.print)
    writer.name("associatedContent")
    associatedContentAdapter.toJson(writer, value.associatedContent)
    writer.endObject()
  }

  /**
   * The capacity of 27 is the length of "GeneratedJsonAdapter(Issue)": 21 + 5 + 1 characters.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Issue").append(')') }
}
