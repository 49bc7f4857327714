/*
 * Converts Metadata to and from a JSON object with fifteen keys, using one child adapter per value
 * type, with the same adapter shared by every property of that type. fromJson keeps one local per
 * key plus a bit mask. The mask marks which of the five defaulted parameters were actually
 * present. fromJson then calls the ordinary constructor when all five were present, and otherwise
 * calls the reflective defaults constructor cached in constructorRef. toJson writes every
 * property, in declaration order, with the same child adapters.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MetadataJsonAdapter(moshi: Moshi) : JsonAdapter<Metadata>() {
  /**
   * The index of each name is the number selectName returns, so it must line up with the when
   * branches in fromJson. It also equals the parameter's position in the constructor, which is the
   * bit the mask uses.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val options: JsonReader.Options = JsonReader.Options.of("accessibilityCaption",
      "canonicalUrl", "container", "contentPackages", "contributors", "created", "excerpt", "flags",
      "layoutUrl", "modified", "published", "taxonomy", "access", "shareTitle", "origin")

  /**
   * One String adapter serves all eight string-typed properties.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessibilityCaption")

  @OptIn(ExperimentalStdlibApi::class)
  private val containerListAdapter: JsonAdapter<List<Container>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Container::class.java),
      emptySet(), "container")

  @OptIn(ExperimentalStdlibApi::class)
  private val contentPackageListAdapter: JsonAdapter<List<ContentPackage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentPackage::class.java),
      emptySet(), "contentPackages")

  @OptIn(ExperimentalStdlibApi::class)
  private val contributorListAdapter: JsonAdapter<List<Contributor>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Contributor::class.java),
      emptySet(), "contributors")

  /**
   * Shared by flags and access, which both hold lists of strings.
   */
  @OptIn(ExperimentalStdlibApi::class)
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "flags")

  @OptIn(ExperimentalStdlibApi::class)
  private val taxonomyListAdapter: JsonAdapter<List<Taxonomy>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Taxonomy::class.java), emptySet(),
      "taxonomy")

  @OptIn(ExperimentalStdlibApi::class)
  private val originAdapter: JsonAdapter<Origin> = moshi.adapter(Origin::class.java, emptySet(),
      "origin")

  /**
   * Filled on the first read that lacks one of the defaulted keys, then reused for later reads.
   */
  @Volatile
  private var constructorRef: Constructor<Metadata>? = null

  /**
   * The capacity of 30 is the length of GeneratedJsonAdapter(Metadata): 21 + 8 + 1 characters.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Metadata").append(')') }

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Metadata {
    // Each local stays null until its key is read, so a property without a default simply receives
    // null when its key is absent.
    var accessibilityCaption: String? = null
    var canonicalUrl: String? = null
    var container: List<Container>? = null
    var contentPackages: List<ContentPackage>? = null
    var contributors: List<Contributor>? = null
    var created: String? = null
    var excerpt: String? = null
    var flags: List<String>? = null
    var layoutUrl: String? = null
    var modified: String? = null
    var published: String? = null
    var taxonomy: List<Taxonomy>? = null
    var access: List<String>? = null
    var shareTitle: String? = null
    var origin: Origin? = null
    // All bits start set. Bits 3, 7, 12, 13 and 14 (contentPackages, flags, access, shareTitle,
    // origin) are cleared as those keys arrive. Any bit still set makes the defaults constructor
    // supply that parameter's default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessibilityCaption = stringAdapter.fromJson(reader)
        1 -> canonicalUrl = stringAdapter.fromJson(reader)
        2 -> container = containerListAdapter.fromJson(reader)
        3 -> {
          // A JSON null here fails through unexpectedNull instead of falling back to the empty
          // list, because the property is non-nullable. Bit 3 is cleared only after that check
          // passes.
          contentPackages = contentPackageListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentPackages", "contentPackages", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> contributors = contributorListAdapter.fromJson(reader)
        5 -> created = stringAdapter.fromJson(reader)
        6 -> excerpt = stringAdapter.fromJson(reader)
        7 -> {
          // Same rule as contentPackages: null is rejected, and bit 7 is cleared only for a real
          // list.
          flags = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags",
              reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> layoutUrl = stringAdapter.fromJson(reader)
        9 -> modified = stringAdapter.fromJson(reader)
        10 -> published = stringAdapter.fromJson(reader)
        11 -> taxonomy = taxonomyListAdapter.fromJson(reader)
        12 -> {
          // access follows the same rule, with bit 12.
          access = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access", "access",
              reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          // A JSON null is accepted and still clears bit 13, which passes null, the same value as
          // the default.
          shareTitle = stringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          // The nested object is decoded by the Origin adapter, and a JSON null clears bit 14 just
          // as a real value does.
          origin = originAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8f77 is -1 with 0x7088 (bits 3, 7, 12, 13, 14) cleared, so this branch runs only when
    // all five defaulted keys were read. The non-null casts below then hold, because each of those
    // bits was cleared only after its null check. For example, a missing flags key leaves
    // 0xffff8ff7 and takes the else branch.
    if (mask == 0xffff8f77.toInt()) {
      // All parameters default value are present: invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Metadata(
        accessibilityCaption = accessibilityCaption as String?,
        canonicalUrl = canonicalUrl as String?,
        container = container as List<Container>?,
        contentPackages = contentPackages as List<ContentPackage>,
        contributors = contributors as List<Contributor>?,
        created = created as String?,
        excerpt = excerpt as String?,
        flags = flags as List<String>,
        layoutUrl = layoutUrl as String?,
        modified = modified as String?,
        published = published as String?,
        taxonomy = taxonomy as List<Taxonomy>?,
        access = access as List<String>,
        shareTitle = shareTitle as String?,
        origin = origin as Origin?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Metadata::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java, String::class.java,
          String::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, List::class.java, List::class.java, String::class.java,
          Origin::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              // A lost race between threads only repeats the lookup, since each finds the same
              // constructor.
              this.constructorRef = it}
      // The argument order must match the parameter list passed to getDeclaredConstructor,
      // followed by the mask and the null marker.
      return localConstructor.newInstance(
          accessibilityCaption,
          canonicalUrl,
          container,
          contentPackages,
          contributors,
          created,
          excerpt,
          flags,
          layoutUrl,
          modified,
          published,
          taxonomy,
          access,
          shareTitle,
          origin,
          mask,
          null
      )
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: Metadata?) {
    // Non-null only, because the caller must wrap this adapter with nullSafe to handle a null
    // Metadata.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen keys are written, including null ones. Whether a null value actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("accessibilityCaption")
    stringAdapter.toJson(writer, value_.accessibilityCaption)
    writer.name("canonicalUrl")
    stringAdapter.toJson(writer, value_.canonicalUrl)
    writer.name("container")
    containerListAdapter.toJson(writer, value_.container)
    writer.name("contentPackages")
    contentPackageListAdapter.toJson(writer, value_.contentPackages)
    writer.name("contributors")
    contributorListAdapter.toJson(writer, value_.contributors)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("excerpt")
    stringAdapter.toJson(writer, value_.excerpt)
    writer.name("flags")
    stringListAdapter.toJson(writer, value_.flags)
    writer.name("layoutUrl")
    stringAdapter.toJson(writer, value_.layoutUrl)
    writer.name("modified")
    stringAdapter.toJson(writer, value_.modified)
    writer.name("published")
    stringAdapter.toJson(writer, value_.published)
    writer.name("taxonomy")
    taxonomyListAdapter.toJson(writer, value_.taxonomy)
    writer.name("access")
    stringListAdapter.toJson(writer, value_.access)
    writer.name("shareTitle")
    stringAdapter.toJson(writer, value_.shareTitle)
    writer.name("origin")
    originAdapter.toJson(writer, value_.origin)
    writer.endObject()
  }
}
