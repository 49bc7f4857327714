/*
 * Converts MagazineFeedResponse to and from JSON, handing each property to a Moshi adapter built
 * once in the constructor. fromJson matches keys by index against options and clears one bit of a
 * mask for each key it sees. It then calls the plain constructor if all six keys appeared, or else
 * the reflective default-argument constructor, which it caches in constructorRef. toJson writes
 * the six names in a fixed order.
 */
package com.evtetec.magazinefeed.service

import com.evtetec.api.unison.raw.Metadata
import com.solrotix.model.prinotia.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MagazineFeedResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MagazineFeedResponse>() {
  /**
   * The order of these names sets the indexes that selectName returns, 0 to 5, so it must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lead", "metadata", "cards",
      "reflection", "pageInfo", "title")

  private val leadAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(),
      "lead")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val cardsAdapter: JsonAdapter<List<Card>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Card::class.java), emptySet(), "cards")

  /**
   * reflection and title share this adapter, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reflection")

  private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  @Volatile
  private var constructorRef: Constructor<MagazineFeedResponse>? = null

  override fun fromJson(reader: JsonReader): MagazineFeedResponse? {
    var lead: Card? = null
    var metadata: Metadata? = null
    var cards: List<Card>? = null
    var reflection: String? = null
    var pageInfo: PageInfo? = null
    var title: String? = null
    // The mask starts as all ones, with bit 0 for lead through bit 5 for title. A bit still set
    // tells the synthetic constructor to use that property's declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lead = leadAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so an explicit JSON null replaces the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // cards is non-nullable, so an explicit JSON null throws a JsonDataException instead of
          // falling back to emptyList.
          cards = cardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cards", "cards",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reflection = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pageInfo = pageInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be consumed so that the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits cleared, meaning every key was present. For example,
    // for {"cards":[]} the mask is 0xfffffffb, so the else branch runs. The cast below holds
    // because bit 2 is cleared only after cards gets a non-null list.
    return if (mask0 == 0xffffffc0.toInt()) {
      MagazineFeedResponse(
        lead = lead,
        metadata = metadata,
        cards = cards as List<Card>,
        reflection = reflection,
        pageInfo = pageInfo,
        title = title
      )
    } else {
      // The signature is the six properties, then the int mask, then the marker type. A missing
      // cards key passes null here, and its set bit makes the constructor use emptyList.
      val localConstructor = constructorRef ?: MagazineFeedResponse::class.java.getDeclaredConstructor(Card::class.java,
          Metadata::class.java, List::class.java, String::class.java, PageInfo::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          lead,
          metadata,
          cards,
          reflection,
          pageInfo,
          title,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws here, so callers need nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: MagazineFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lead")
    leadAdapter.toJson(writer, value_.lead)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.name("reflection")
    stringAdapter.toJson(writer, value_.reflection)
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity of 42 is 21 characters of prefix, plus 20 for the name, plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MagazineFeedResponse").append(')') }
}
