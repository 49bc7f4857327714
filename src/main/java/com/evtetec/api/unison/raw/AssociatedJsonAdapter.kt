/*
 * Reads and writes Associated as a JSON object with nine list-valued keys, each decoded by its own
 * list adapter taken from the Moshi instance once, at construction. fromJson makes a single pass
 * over the object, matches keys by their index in options, stores each list and clears that
 * property's bit in a mask. toJson writes all nine keys in a fixed order. After reading, a fully
 * cleared mask allows the plain constructor; otherwise a cached reflective constructor fills the
 * unread lists with their declared empty defaults.
 */
package com.evtetec.api.unison.raw

import com.evtetec.api.unison.entity.blog.Blog
import com.evtetec.api.unison.entity.blog.BlogEntry
import com.evtetec.api.unison.entity.podcast.PodcastShow
import com.evtetec.api.unison.raw.issue.Issue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Associated>() {
  /**
   * The index of each name here is the branch number matched in fromJson and the bit cleared for
   * it. Reordering or inserting names must be mirrored in the when branches and the mask
   * constants. The last key keeps its hyphenated form.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photos",
      "articles", "videos", "audios", "galleries", "issues", "blogs", "blogEntries",
      "podcast-shows")

  /**
   * Each adapter is built from a parameterized List type, so Moshi decodes each element with
   * whatever adapter it holds for the element class.
   */
  private val photosAdapter: JsonAdapter<List<Photo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Photo::class.java), emptySet(), "photos")

  private val articlesAdapter: JsonAdapter<List<Article>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Article::class.java), emptySet(), "articles")

  private val videosAdapter: JsonAdapter<List<Video>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Video::class.java), emptySet(), "videos")

  private val audiosAdapter: JsonAdapter<List<Audio>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Audio::class.java), emptySet(), "audios")

  private val galleriesAdapter: JsonAdapter<List<GalleryContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GalleryContent::class.java), emptySet(), "galleries")

  private val issuesAdapter: JsonAdapter<List<Issue>> = moshi.adapter(Types.newParameterizedType(List::class.java, Issue::class.java), emptySet(), "issues")

  private val blogsAdapter: JsonAdapter<List<Blog>> = moshi.adapter(Types.newParameterizedType(List::class.java, Blog::class.java), emptySet(), "blogs")

  private val blogEntriesAdapter: JsonAdapter<List<BlogEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BlogEntry::class.java), emptySet(), "blogEntries")

  private val podcastShowsAdapter: JsonAdapter<List<PodcastShow>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PodcastShow::class.java), emptySet(), "podcastShows")

  @Volatile
  private var constructorCache: Constructor<Associated>? = null

  override public fun fromJson(reader: JsonReader): Associated {
    reader.beginObject()
    var photos: List<Photo>? = null
    var articles: List<Article>? = null
    var videos: List<Video>? = null
    var audios: List<Audio>? = null
    var galleries: List<GalleryContent>? = null
    var issues: List<Issue>? = null
    var blogs: List<Blog>? = null
    var blogEntries: List<BlogEntry>? = null
    var podcastShows: List<PodcastShow>? = null
    // A set bit marks a property that was not read and keeps its default value
    var mask0 = -1
    // Unknown keys give -1 and are skipped, name and value together. A repeated key overwrites the
    // earlier list.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here instead of falling back to the empty default, because
          // only an absent key leaves its bit set.
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos",
              "photos", reader)

          // This clears bit 0. The later branches clear bits 1 to 8 in options order, ending with
          // 0xfffffeff for bit 8.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles",
              "articles", reader)

          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          videos = videosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
              "videos", reader)

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          audios = audiosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audios",
              "audios", reader)

          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          galleries = galleriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("galleries",
              "galleries", reader)

          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          issues = issuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issues",
              "issues", reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          blogs = blogsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogs", "blogs",
              reader)

          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          blogEntries = blogEntriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blogEntries",
              "blogEntries", reader)

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          podcastShows = podcastShowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("podcastShows",
              "podcast-shows", reader)

          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing the nine low bits of -1 gives 0xfffffe00, and each cast below holds because a
    // cleared bit means that variable got a non-null list. For example, JSON with only photos and
    // audios clears bits 0 and 3, which leaves 0xfffffff6. The else branch then runs and the other
    // seven lists become empty.
    if (mask0 == 0xfffffe00.toInt()) {
      // Every property was read, so the primary constructor can be used directly
      return Associated(
          photos = photos as List<Photo>,
          articles = articles as List<Article>,
          videos = videos as List<Video>,
          audios = audios as List<Audio>,
          galleries = galleries as List<GalleryContent>,
          issues = issues as List<Issue>,
          blogs = blogs as List<Blog>,
          blogEntries = blogEntries as List<BlogEntry>,
          podcastShows = podcastShows as List<PodcastShow>
      )
    } else {
      // Some properties are missing: use the synthetic defaults constructor with the mask
      val localConstructor: Constructor<Associated>? = this.constructorCache
      // The parameters are the nine Lists, then the Int mask, then the marker type, whose argument
      // is passed as null. Each set bit in mask0 makes that position take its emptyList() default,
      // and the null passed for it is ignored.
      val _constructor = localConstructor ?: Associated::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      return _constructor.newInstance(photos, articles, videos, audios, galleries, issues, blogs, blogEntries, podcastShows, mask0, null)
    }
  }

  /**
   * Every key is written on each call, empty lists included. The podcast key uses the same
   * hyphenated name that fromJson matches, so the output reads back through fromJson.
   */
  override public fun toJson(writer: JsonWriter, value_: Associated?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photos")
    photosAdapter.toJson(writer, value_.photos)
    writer.name("articles")
    articlesAdapter.toJson(writer, value_.articles)
    writer.name("videos")
    videosAdapter.toJson(writer, value_.videos)
    writer.name("audios")
    audiosAdapter.toJson(writer, value_.audios)
    writer.name("galleries")
    galleriesAdapter.toJson(writer, value_.galleries)
    writer.name("issues")
    issuesAdapter.toJson(writer, value_.issues)
    writer.name("blogs")
    blogsAdapter.toJson(writer, value_.blogs)
    writer.name("blogEntries")
    blogEntriesAdapter.toJson(writer, value_.blogEntries)
    writer.name("podcast-shows")
    podcastShowsAdapter.toJson(writer, value_.podcastShows)
    writer.endObject()
  }

  /**
   * The capacity 32 is the text length: 21 characters of prefix, 10 for Associated and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Associated").append(')') }
}
