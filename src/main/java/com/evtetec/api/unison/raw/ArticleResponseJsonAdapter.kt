/*
 * Converts ArticleResponse to and from a JSON object with article, associated and authorization
 * keys. Reading requires a non-null article, rejects an explicit null associated, and records in a
 * bit mask which defaulted fields were given. When both were given the constructor runs directly.
 * Otherwise a reflectively found constructor lets the class defaults fill the gaps. Writing emits
 * all three keys.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATED_SINCE_KOTLIN", "UNUSED_PARAMETER")
class ArticleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article", "associated",
      "authorization")

  private val articleAdapter: JsonAdapter<Article> =
      moshi.adapter(Article::class.java, emptySet(), "article")

  private val associatedAdapter: JsonAdapter<Associated> =
      moshi.adapter(Associated::class.java, emptySet(), "associated")

  private val authorizationAdapter: JsonAdapter<ContentAuthorization?> =
      moshi.adapter(ContentAuthorization::class.java, emptySet(), "authorization")

  @Volatile
  private var constructorRef: Constructor<ArticleResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ArticleResponse").append(')')
   }

  override fun fromJson(reader: JsonReader): ArticleResponse {
    var article: Article? = null
    var associated: Associated? = null
    var authorization: ContentAuthorization? = null
    // Bit 1 marks associated and bit 2 marks authorization as given; bit 0, for article, is never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          article = articleAdapter.fromJson(reader)
          if (article == null) {
            throw Util.unexpectedNull("article", "article", reader)
          }
        }
        1 -> {
          associated = associatedAdapter.fromJson(reader)
          if (associated == null) {
            throw Util.unexpectedNull("associated", "associated", reader)
          }
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          // An explicit null here clears bit 2 and passes null, which matches the declared default
          // anyway.
          authorization = authorizationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared. Example: input with article and associated only
    // gives 0xFFFFFFFD, so the reflective branch supplies authorization's default of null.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ArticleResponse(
          article = article ?: throw Util.missingProperty("article", "article", reader),
          associated = associated as Associated,
          authorization = authorization
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ArticleResponse> = this.constructorRef ?:
              ArticleResponse::class.java.getDeclaredConstructor(Article::class.java,
          Associated::class.java, ContentAuthorization::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Cached so that later reads with missing fields skip the reflective lookup.
              this.constructorRef = it
              }
      // The article is checked for absence before the call. Associated can be null here only while
      // bit 1 is still set, and in that case the constructor uses Associated() instead.
      return localConstructor.newInstance(
          article ?: throw Util.missingProperty("article", "article", reader),
          associated,
          authorization,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ArticleResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value.article)
    writer.name("associated")
    associatedAdapter.toJson(writer, value.associated)
    writer.name("authorization")
    authorizationAdapter.toJson(writer, value.authorization)
    writer.endObject()
  }
}
