/*
 * Converts between JSON objects and IssueArticle values for Moshi, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson matches each name against a
 * fixed Options table and keeps each recognized value in a local. It also uses a bitmask to record
 * whether "contributors" appeared, so that an absent list falls back to the data class default.
 * When the list was present it calls the constructor directly; otherwise it looks up the
 * default-argument constructor by reflection and caches it in a volatile field. toJson writes all
 * six names in declaration order.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Contributor
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused", "FunctionName")
public class IssueArticleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IssueArticle>() {
  /**
   * The position of each name here is the selectName result that the when in fromJson handles, so
   * reordering names changes which branch reads which field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "thumbnail", "contributors", "content", "actions")

  /**
   * One String adapter is shared by title and subtitle, and both reject JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val thumbnailAdapter: JsonAdapter<Thumbnail> = moshi.adapter(Thumbnail::class.java,
      emptySet(), "thumbnail")

  private val contributorsAdapter: JsonAdapter<List<Contributor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java),
      emptySet(), "contributors")

  private val contentAdapter: JsonAdapter<Content> = moshi.adapter(Content::class.java, emptySet(),
      "content")

  /**
   * This adapter is typed as nullable, so a JSON null for "actions" is stored as null instead of
   * raising an error.
   */
  private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(),
      "actions")

  /**
   * The field is volatile so a constructor cached by one thread is seen by others; if two threads
   * race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<IssueArticle>? = null

  public override fun fromJson(reader: JsonReader): IssueArticle? {
    reader.beginObject()
    var title: String? = null
    var subtitle: String? = null
    var thumbnail: Thumbnail? = null
    var contributors: List<Contributor>? = null
    // Bit 3 is cleared once "contributors" was read; a set bit selects its default value
    var mask0: Int = -1
    var content: Content? = null
    var actions: Actions? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required name that is present but null throws unexpectedNull here, which differs
          // from the missingProperty error thrown after the loop when the name never appeared.
          title = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          subtitle = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("subtitle", "subtitle", reader)
        }
        2 -> {
          thumbnail = thumbnailAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("thumbnail", "thumbnail", reader)
        }
        3 -> {
          contributors = contributorsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contributors", "contributors", reader)
          // Clearing bit 3 (value 8, the fourth constructor parameter) marks contributors as
          // supplied, so -1 and 8.inv() gives 0xfffffff7.
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          content = contentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("content", "content", reader)
        }
        5 -> {
          actions = actionsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffff7 only when contributors was read, so every argument is known and
    // the plain constructor runs; the unchecked cast holds because branch 3 rejects null.
    return if (mask0 == 0xfffffff7.toInt()) {
      @Suppress("UNCHECKED_CAST")
      IssueArticle(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
            reader),
        contributors = contributors as List<Contributor>,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        actions = actions
      )
    } else {
      // In this branch the mask still has bit 3 set, so the default-argument constructor receives
      // null for contributors and puts in the default empty list.
      val localConstructor: Constructor<IssueArticle> = constructorRef ?:
          IssueArticle::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Thumbnail::class.java, List::class.java, Content::class.java, Actions::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          constructorRef = it }
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          contributors,
          content ?: throw Util.missingProperty("content", "content", reader),
          actions,
          mask0,
          null
          )    }
  }

  public override fun toJson(writer: JsonWriter, value: IssueArticle?) {
    // The adapter is non-null, so callers must wrap it with nullSafe() to write a null
    // IssueArticle.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.name("contributors")
    contributorsAdapter.toJson(writer, value.contributors)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.endObject()
  }

  /**
   * The capacity of 34 matches the length of "GeneratedJsonAdapter(IssueArticle)": 21 + 12 + 1
   * characters.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("IssueArticle").append(')') }
}
