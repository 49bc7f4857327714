/*
 * Converts Card objects to and from JSON objects with Moshi, passing each property to a child
 * adapter that is fetched once from the Moshi instance in the constructor. toJson writes the
 * fifteen properties in a fixed order. fromJson matches incoming names against the options table
 * by index, collects the values into locals, and records in a bit mask which ones were present.
 * The Card is then built through its reflective defaults constructor, cached in constructorRef
 * after the first lookup, so absent properties take Card's declared defaults while id must be
 * present and non-null.
 */
package com.solrotix.model.onefeed

import com.evtetec.model.onefeed.Content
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
     * fromJson depends on this order: selectName returns the position in this list, so "actions"
     * is 0 and "header" is 14, and each when branch and mask bit is keyed to that position;
     * inserting or reordering names requires renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions",
        "attributes", "availabilityBadge", "content", "contentTypeBadge", "detailTags",
        "id", "metadataTags", "primaryText", "secondaryText", "thumbnail", "logo",
        "type", "cards", "header")

    private val nullableActionsAdapter: JsonAdapter<Actions?> = moshi.adapter(Actions::class.java,
        emptySet(), "actions")

    private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
        moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    private val nullableAvailabilityBadgeAdapter: JsonAdapter<AvailabilityBadge?> =
        moshi.adapter(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

    private val nullableContentAdapter: JsonAdapter<Content?> =
        moshi.adapter(Content::class.java, emptySet(), "content")

    private val nullableContentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge?> =
        moshi.adapter(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

    private val nullableListOfDetailTagAdapter: JsonAdapter<List<DetailTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DetailTag::class.java),
            emptySet(), "detailTags")

    /**
     * This is the only non-null adapter, used for id; a JSON null read through it is caught in
     * fromJson and reported as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableListOfMetadataTagAdapter: JsonAdapter<List<MetadataTag>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MetadataTag::class.java),
            emptySet(), "metadataTags")

    /**
     * Shared by primaryText, secondaryText and type, which are all nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "primaryText")

    /**
     * Shared by thumbnail and logo, which have the same type.
     */
    private val nullableThumbnailAdapter: JsonAdapter<Thumbnail?> =
        moshi.adapter(Thumbnail::class.java, emptySet(), "thumbnail")

    /**
     * Lets a Card hold a list of Cards, so decoding recurses into each nested element.
     */
    private val nullableListOfCardAdapter: JsonAdapter<List<Card>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Card::class.java),
            emptySet(), "cards")

    private val nullableHeaderAdapter: JsonAdapter<Header?> =
        moshi.adapter(Header::class.java, emptySet(), "header")

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Card").append(')') }
    /**
     * Writes every property name even when its value is null; whether null entries appear in the
     * output depends on the writer's serializeNulls setting. A null Card itself is rejected, so
     * nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Card?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        nullableActionsAdapter.toJson(writer, value.actions)
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value.attributes)
        writer.name("availabilityBadge")
        nullableAvailabilityBadgeAdapter.toJson(writer, value.availabilityBadge)
        writer.name("content")
        nullableContentAdapter.toJson(writer, value.content)
        writer.name("contentTypeBadge")
        nullableContentTypeBadgeAdapter.toJson(writer, value.contentTypeBadge)
        writer.name("detailTags")
        nullableListOfDetailTagAdapter.toJson(writer, value.detailTags)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("metadataTags")
        nullableListOfMetadataTagAdapter.toJson(writer, value.metadataTags)
        writer.name("primaryText")
        nullableStringAdapter.toJson(writer, value.primaryText)
        writer.name("secondaryText")
        nullableStringAdapter.toJson(writer, value.secondaryText)
        writer.name("thumbnail")
        nullableThumbnailAdapter.toJson(writer, value.thumbnail)
        writer.name("logo")
        nullableThumbnailAdapter.toJson(writer, value.logo)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("cards")
        nullableListOfCardAdapter.toJson(writer, value.cards)
        writer.name("header")
        nullableHeaderAdapter.toJson(writer, value.header)
        writer.endObject()
    }

    /**
     * Unknown names are skipped and a repeated name overwrites the earlier value. An explicit JSON
     * null for an optional property still clears its bit, so null is stored rather than Card's
     * default.
     */
    override fun fromJson(reader: JsonReader): Card {
        // Each property read clears its bit; the mask tells the defaults constructor which values were given.
        var mask: Int = -1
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
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    actions = nullableActionsAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attributes = nullableAttributesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    availabilityBadge = nullableAvailabilityBadgeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableContentAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    contentTypeBadge = nullableContentTypeBadgeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    detailTags = nullableListOfDetailTagAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                // id clears no mask bit, and bit 6 stays set because its value is always passed
                // explicitly. This is why the masks jump from 0xffffffdf (bit 5) to 0xffffff7f
                // (bit 7).
                6 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present but null id fails here, with the reader's path; an absent id is
                    // caught later, while the constructor arguments are built.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                7 -> {
                    metadataTags = nullableListOfMetadataTagAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    primaryText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    secondaryText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    thumbnail = nullableThumbnailAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    logo = nullableThumbnailAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    cards = nullableListOfCardAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    header = nullableHeaderAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                -1 -> {
                    // -1 means the name is not in options; the name and its whole value, including
                    // any nested object or array, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The lookup lists the fifteen property types, then an Int mask and Moshi's marker type,
        // which together match the Kotlin defaults constructor.
        val localConstructor: Constructor<Card> = this.constructorRef ?:
        Card::class.java.getDeclaredConstructor(Actions::class.java, Attributes::class.java,
            AvailabilityBadge::class.java, Content::class.java, ContentTypeBadge::class.java,
            List::class.java, String::class.java, List::class.java, String::class.java,
            String::class.java, Thumbnail::class.java, Thumbnail::class.java, String::class.java,
            List::class.java, Header::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow declaration order, then the mask and null for the marker. The id check
        // runs while this list is evaluated, so a body without id throws missingProperty before
        // any Card exists.
        return localConstructor.newInstance(actions
            , attributes,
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
            mask,
            null)
    }
}
