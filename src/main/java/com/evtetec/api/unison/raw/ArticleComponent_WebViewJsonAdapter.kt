/*
 * Converts ArticleComponent.WebView to and from a JSON object with ten named fields, each read and
 * written through Moshi adapters built once in the constructor. Reading puts each known field into
 * a local, skips unknown names, and tracks in a bit mask whether tags and type were present. When
 * both were present the class constructor is called directly. Otherwise a reflectively found
 * constructor that takes the mask is used, so the class's own defaults fill whatever was absent.
 * Writing emits all ten names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "UNUSED_PARAMETER")
class ArticleComponent_WebViewJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleComponent.WebView>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "id", "height", "width",
      "html", "url", "ratio", "plaintext", "tags", "type")

  /**
   * One nullable String adapter is shared by all nine string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val tagsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

  /**
   * Holds the result of the first reflective lookup; Volatile lets other threads see it, and a
   * race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ArticleComponent.WebView>? = null

  /**
   * Capacity 46 is exactly the length of the produced text: 21 for the prefix, 24 for the class
   * name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ArticleComponent.WebView").append(')')
   }

  override fun fromJson(reader: JsonReader): ArticleComponent.WebView {
    var title: String? = null
    var id: String? = null
    var height: String? = null
    var width: String? = null
    var html: String? = null
    var url: String? = null
    var ratio: String? = null
    var plaintext: String? = null
    var tags: List<String>? = null
    var `type`: String? = null
    // Starts with every bit set, and a cleared bit marks a parameter as given. Only bit 8 (tags)
    // and bit 9 (type) are ever cleared, and an explicit JSON null still counts as given.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> height = stringAdapter.fromJson(reader)
        3 -> width = stringAdapter.fromJson(reader)
        4 -> html = stringAdapter.fromJson(reader)
        5 -> url = stringAdapter.fromJson(reader)
        6 -> ratio = stringAdapter.fromJson(reader)
        7 -> plaintext = stringAdapter.fromJson(reader)
        8 -> {
          tags = tagsAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          `type` = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFCFF is -1 with bits 8 and 9 cleared. Example: input with tags but no type leaves
    // 0xFFFFFEFF, so the reflective branch runs and type takes its default.
    if (mask0 == 0xFFFFFCFF.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArticleComponent.WebView(
          title = title,
          id = id,
          height = height,
          width = width,
          html = html,
          url = url,
          ratio = ratio,
          plaintext = plaintext,
          tags = tags,
          `type` = `type`
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleComponent.WebView> =
          this.constructorRef ?:
          ArticleComponent.WebView::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          title,
          id,
          height,
          width,
          html,
          url,
          ratio,
          plaintext,
          tags,
          `type`,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleComponent.WebView?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("height")
    stringAdapter.toJson(writer, value.height)
    writer.name("width")
    stringAdapter.toJson(writer, value.width)
    writer.name("html")
    stringAdapter.toJson(writer, value.html)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("ratio")
    stringAdapter.toJson(writer, value.ratio)
    writer.name("plaintext")
    stringAdapter.toJson(writer, value.plaintext)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.name("type")
    stringAdapter.toJson(writer, value.`type`)
    writer.endObject()
  }
}
