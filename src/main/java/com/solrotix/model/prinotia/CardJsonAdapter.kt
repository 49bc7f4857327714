/*
 * Converts Card to and from a JSON object with fifteen keys using Moshi, handing each value to a
 * child adapter. One child adapter handles a list of Cards, so nested cards decode recursively.
 * fromJson records in a bit mask which defaulted parameters appeared. It then calls the primary
 * constructor when all fourteen appeared, or otherwise calls Kotlin's synthetic default-arguments
 * constructor, which is looked up by reflection, cached and given the mask. id is required on both
 * paths, and toJson writes every key in declaration order.
 */
package com.solrotix.model.prinotia

import com.evtetec.model.prinotia.Content
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    /**
     * Option index n matches constructor parameter position n, and fromJson clears mask bit n for
     * option n. This order has to stay in step with Card's parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions", "attributes", "availabilityBadge", "content",
        "contentTypeBadge", "detailTags", "id", "metadataTags", "primaryText", "secondaryText", "thumbnail",
        "logo", "type", "cards", "header")

    private val actionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java, emptySet(), "actions")

    private val attributesAdapter: JsonAdapter<Attributes?> = moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    private val availabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> = moshi.adapter(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

    private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, emptySet(), "content")

    private val contentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> = moshi.adapter(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java), emptySet(), "detailTags")

    /**
     * Non-null adapter for id; fromJson turns a JSON null into an unexpected-null error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val metadataTagsAdapter: JsonAdapter<List<MetadataTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MetadataTag::class.java), emptySet(), "metadataTags")

    /**
     * Shared by primaryText, secondaryText and type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "primaryText")

    /**
     * Shared by thumbnail and logo, which have the same type.
     */
    private val thumbnailAdapter: JsonAdapter<Thumbnail?> = moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * Elements decode through the Card adapter that Moshi supplies, so nested cards recurse as
     * deep as the JSON goes.
     */
    private val cardsAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    private val headerAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java, emptySet(), "header")

    /**
     * Stored the first time the defaults path runs and reused by later decodes.
     */
    @Volatile
    private var cachedConstructor: Constructor<Card>? = null

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Card").append(')')
    }

    /**
     * Collects values into locals and builds the Card only once, after endObject has consumed the
     * closing brace.
     */
    override fun fromJson(reader: JsonReader): Card {
        var actions: Actions? = null
        var attributes: Attributes? = null
        var availabilityBadge: AvailabilityBadge? = null
        var content: Content? = null
        var contentTypeBadge: ContentTypeBadge? = null
        var detailTags: List<DetailTag>? = null
        var id: String? = null
        var metadataTags: List<MetadataTag>? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var thumbnail: Thumbnail? = null
        var logo: Thumbnail? = null
        var type: String? = null
        var cards: List<Card>? = null
        var header: Header? = null
        reader.beginObject()

        // Every bit starts set, and reading option n clears bit n; any bit still set makes the
        // synthetic constructor use that parameter's default. Bit 6 belongs to id and is never
        // cleared, because id has no default.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated key overwrites the
            // earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    actions = actionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    availabilityBadge = availabilityBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    contentTypeBadge = contentTypeBadgeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    detailTags = detailTagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // A JSON null for id fails right here, while a missing id key fails later,
                    // when the Card is built.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                7 -> {
                    metadataTags = metadataTagsAdapter.fromJson(reader)
                    // This clears bit 7, not 6, because bits follow parameter positions and
                    // position 6 is id.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    primaryText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    secondaryText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    thumbnail = thumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    logo = thumbnailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    cards = cardsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    header = headerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask0 == 0xffff8040.toInt()) {
            // 0xffff8040 has bits 0 through 14 cleared except bit 6. This branch therefore runs
            // only when all fourteen defaulted keys appeared, including keys whose values were
            // null.
            Card(
                actions = actions,
                attributes = attributes,
                availabilityBadge = availabilityBadge,
                content = content,
                contentTypeBadge = contentTypeBadge,
                detailTags = detailTags,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                metadataTags = metadataTags,
                primaryText = primaryText,
                secondaryText = secondaryText,
                thumbnail = thumbnail,
                logo = logo,
                type = type,
                cards = cards,
                header = header
            )
        } else {
            // Example: a body with only id and primaryText leaves mask0 at 0xfffffeff, so this
            // path runs and the thirteen unseen parameters take their null defaults. The parameter
            // types follow Card's declaration with generics erased, then the Int mask and the
            // marker type.
            val localConstructor: Constructor<Card> =
                cachedConstructor ?: Card::class.java.getDeclaredConstructor(Actions::class.java,
                    Attributes::class.java, AvailabilityBadge::class.java, Content::class.java, ContentTypeBadge::
                    class.java, List::class.java, String::class.java, List::class.java, String::class.java, String::
                    class.java, Thumbnail::class.java, Thumbnail::class.java, String::class.java, List::class.java,
                    Header::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    cachedConstructor = it
                }
            // id is checked while the arguments are built, so a missing id raises missingProperty
            // before the constructor is reached. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                actions,
                attributes,
                availabilityBadge,
                content,
                contentTypeBadge,
                detailTags,
                id ?: throw Util.missingProperty("id", "id", reader),
                metadataTags,
                primaryText,
                secondaryText,
                thumbnail,
                logo,
                type,
                cards,
                header,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, card: Card?) {
        if (card == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // For null fields, whether the name and null pair appears depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("actions")
        actionsAdapter.toJson(writer, card.actions)
        writer.name("attributes")
        attributesAdapter.toJson(writer, card.attributes)
        writer.name("availabilityBadge")
        availabilityBadgeAdapter.toJson(writer, card.availabilityBadge)
        writer.name("content")
        contentAdapter.toJson(writer, card.content)
        writer.name("contentTypeBadge")
        contentTypeBadgeAdapter.toJson(writer, card.contentTypeBadge)
        writer.name("detailTags")
        detailTagsAdapter.toJson(writer, card.detailTags)
        writer.name("id")
        idAdapter.toJson(writer, card.id)
        writer.name("metadataTags")
        metadataTagsAdapter.toJson(writer, card.metadataTags)
        writer.name("primaryText")
        stringAdapter.toJson(writer, card.primaryText)
        writer.name("secondaryText")
        stringAdapter.toJson(writer, card.secondaryText)
        writer.name("thumbnail")
        thumbnailAdapter.toJson(writer, card.thumbnail)
        writer.name("logo")
        thumbnailAdapter.toJson(writer, card.logo)
        writer.name("type")
        stringAdapter.toJson(writer, card.type)
        writer.name("cards")
        // Nested cards are encoded through the same list-of-Card adapter, recursing just as
        // fromJson does.
        cardsAdapter.toJson(writer, card.cards)
        writer.name("header")
        headerAdapter.toJson(writer, card.header)
        writer.endObject()
    }
}
