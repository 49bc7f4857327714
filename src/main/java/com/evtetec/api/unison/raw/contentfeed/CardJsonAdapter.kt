/*
 * Converts Card to and from JSON with Moshi's streaming API, field by field. The constructor
 * fetches delegate adapters from Moshi, reusing one delegate wherever several fields share a type,
 * and the nested cards list goes back through Moshi for Card itself, so child cards pass through
 * the same conversion. fromJson collects values into locals and then builds the Card, failing when
 * id is null or missing; toJson writes all eighteen names in the same order as options.
 */
package com.evtetec.api.unison.raw.contentfeed

import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Positions here are the numbers in fromJson's when branches: actions is 0, id is 9, url is
     * 17; changing the order without renumbering would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "actions",
    "attributes",
    "availabilityBadge",
    "cards",
    "content",
    "contentTypeBadge",
    "detailTags",
    "footer",
    "header",
    "id",
    "metadataTags",
    "primaryText",
    "secondaryText",
    "thumbnail",
    "logo",
    "images",
    "type",
    "url")

    private val actionsAdapter: JsonAdapter<Actions> =
    moshi.adapter<Actions>(Actions::class.java, emptySet(), "actions")

    private val attributesAdapter: JsonAdapter<Attributes> =
    moshi.adapter<Attributes>(Attributes::class.java, emptySet(), "attributes")

    private val availabilityBadgeAdapter: JsonAdapter<AvailabilityBadge> =
    moshi.adapter<AvailabilityBadge>(AvailabilityBadge::class.java, emptySet(), "availabilityBadge")

    /**
     * Card contains lists of Card, so this delegate resolves back to a Card adapter for each
     * element.
     */
    private val cardsAdapter: JsonAdapter<List<Card>> =
    moshi.adapter<List<Card>>(Types.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

    private val contentAdapter: JsonAdapter<Content> =
    moshi.adapter<Content>(Content::class.java, emptySet(), "content")

    private val contentTypeBadgeAdapter: JsonAdapter<ContentTypeBadge> =
    moshi.adapter<ContentTypeBadge>(ContentTypeBadge::class.java, emptySet(), "contentTypeBadge")

    private val detailTagsAdapter: JsonAdapter<List<DetailTag>> =
    moshi.adapter<List<DetailTag>>(Types.newParameterizedType(List::class.java, DetailTag::class.java),
    emptySet(), "detailTags")

    /**
     * Shared by footer and header; the name passed last only labels error messages.
     */
    private val groupCardSectionAdapter: JsonAdapter<GroupCardSection> =
    moshi.adapter<GroupCardSection>(GroupCardSection::class.java, emptySet(), "footer")

    private val idAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Element type Any means each tag is decoded generically by Moshi into maps, lists, strings,
     * numbers, booleans or null.
     */
    private val metadataTagsAdapter: JsonAdapter<List<Any>> =
    moshi.adapter<List<Any>>(Types.newParameterizedType(List::class.java, Any::class.java),
    emptySet(), "metadataTags")

    /**
     * Serves every nullable String field: primaryText, secondaryText, type and url.
     */
    private val primaryTextAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "primaryText")

    /**
     * Also used for logo, which shares the Thumbnail type.
     */
    private val thumbnailAdapter: JsonAdapter<Thumbnail> =
    moshi.adapter<Thumbnail>(Thumbnail::class.java, emptySet(), "thumbnail")

    private val imagesAdapter: JsonAdapter<ImageGroup> =
    moshi.adapter<ImageGroup>(ImageGroup::class.java, emptySet(), "images")


            /**
             * Throws rather than writing a null card; null fields are passed on to their
             * delegates, while id is non-null in Card so its delegate always receives a string.
             */
            override fun toJson(writer: JsonWriter, value: Card?) {
            if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
            writer.beginObject()
            writer.name("actions")
            actionsAdapter.toJson(writer, value.actions)
            writer.name("attributes")
            attributesAdapter.toJson(writer, value.attributes)
            writer.name("availabilityBadge")
            availabilityBadgeAdapter.toJson(writer, value.availabilityBadge)
            writer.name("cards")
            cardsAdapter.toJson(writer, value.cards)
            writer.name("content")
            contentAdapter.toJson(writer, value.content)
            writer.name("contentTypeBadge")
            contentTypeBadgeAdapter.toJson(writer, value.contentTypeBadge)
            writer.name("detailTags")
            detailTagsAdapter.toJson(writer, value.detailTags)
            writer.name("footer")
            groupCardSectionAdapter.toJson(writer, value.footer)
            writer.name("header")
            groupCardSectionAdapter.toJson(writer, value.header)
            writer.name("id")
            idAdapter.toJson(writer, value.id)
            writer.name("metadataTags")
            metadataTagsAdapter.toJson(writer, value.metadataTags)
            writer.name("primaryText")
            primaryTextAdapter.toJson(writer, value.primaryText)
            writer.name("secondaryText")
            primaryTextAdapter.toJson(writer, value.secondaryText)
            writer.name("thumbnail")
            thumbnailAdapter.toJson(writer, value.thumbnail)
            writer.name("logo")
            thumbnailAdapter.toJson(writer, value.logo)
            writer.name("images")
            imagesAdapter.toJson(writer, value.images)
            writer.name("type")
            primaryTextAdapter.toJson(writer, value.type)
            writer.name("url")
            primaryTextAdapter.toJson(writer, value.url)
            writer.endObject()
    }

            /**
             * Reads one JSON object; absent keys leave fields null, and a repeated key keeps its
             * last value.
             */
            override fun fromJson(reader: JsonReader): Card {
            reader.beginObject()
            var actions: Actions? = null
            var attributes: Attributes? = null
            var availabilityBadge: AvailabilityBadge? = null
            var cards: List<Card>? = null
            var content: Content? = null
            var contentTypeBadge: ContentTypeBadge? = null
            var detailTags: List<DetailTag>? = null
            var footer: GroupCardSection? = null
            var header: GroupCardSection? = null
            // Nullable here only to tell an absent id apart from one that was read; the check
            // happens when the Card is built.
            var id: String? = null
            var metadataTags: List<Any>? = null
            var primaryText: String? = null
            var secondaryText: String? = null
            var thumbnail: Thumbnail? = null
            var logo: Thumbnail? = null
            var images: ImageGroup? = null
            var type: String? = null
            var url: String? = null

            while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> actions = actionsAdapter.fromJson(reader)
            1 -> attributes = attributesAdapter.fromJson(reader)
            2 -> availabilityBadge = availabilityBadgeAdapter.fromJson(reader)
            3 -> cards = cardsAdapter.fromJson(reader)
            4 -> content = contentAdapter.fromJson(reader)
            5 -> contentTypeBadge = contentTypeBadgeAdapter.fromJson(reader)
            6 -> detailTags = detailTagsAdapter.fromJson(reader)
            7 -> footer = groupCardSectionAdapter.fromJson(reader)
            8 -> header = groupCardSectionAdapter.fromJson(reader)
            // An explicit null, as in {"id": null}, fails at once with an unexpected-null error
            // naming id.
            9 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            10 -> metadataTags = metadataTagsAdapter.fromJson(reader)
            11 -> primaryText = primaryTextAdapter.fromJson(reader)
            12 -> secondaryText = primaryTextAdapter.fromJson(reader)
            13 -> thumbnail = thumbnailAdapter.fromJson(reader)
            14 -> logo = thumbnailAdapter.fromJson(reader)
            15 -> images = imagesAdapter.fromJson(reader)
            16 -> type = primaryTextAdapter.fromJson(reader)
            17 -> url = primaryTextAdapter.fromJson(reader)
            -1 -> {
            // Unrecognised keys are dropped: the name is skipped first because selectName leaves
            // it unread, then its whole value.
            reader.skipName()
            reader.skipValue()
    }
    }
    }
            // The object must be closed before returning so the reader sits after this card, ready
            // for the next sibling in a cards list.
            reader.endObject()
            // If no id key appeared at all, id is still null and missingProperty raises an error,
            // so {} fails while every other field may be absent.
            return Card(
            actions = actions,
            attributes = attributes,
            availabilityBadge = availabilityBadge,
            cards = cards,
            content = content,
            contentTypeBadge = contentTypeBadge,
            detailTags = detailTags,
            footer = footer,
            header = header,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            metadataTags = metadataTags,
            primaryText = primaryText,
            secondaryText = secondaryText,
            thumbnail = thumbnail,
            logo = logo,
            images = images,
            type = type,
            url = url
    )
    }

            /**
             * Capacity 26 matches the result exactly: 21 chars for GeneratedJsonAdapter(, 4 for
             * Card, 1 for the closing parenthesis.
             */
            override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Card").append(')')
    }
    }
