/*
 * Turns raw feed API responses (components, cards, content references, tags, paging) into the
 * app's prism component and card models. `toPrinoTia` walks each component and dispatches on its
 * class to the card, node, empty or image converters. Cards dispatch again on their `type` string
 * to enhanced, regular or group details, and group cards and nodes recurse back through the same
 * converters for their children. Detail tags become display text by tag type: dates go through
 * `convertDate` and counts are pluralised. Content references resolve a model class from the
 * content type and fall back to `UnknownEntityRef`. All functions are stateless mappings, so they
 * can be called in any order.
 */
package com.evtetec.torsarex.prinotia

import android.net.Uri
import article.model.Article2
import com.evtetec.api.unison.component.CardComponent
import com.evtetec.api.unison.component.CardListComponent
import com.evtetec.api.unison.component.PrinoTiaResponse
import com.evtetec.api.unison.component.Empty
import com.evtetec.api.unison.component.EmptyComponent
import com.evtetec.api.unison.component.ImageComponent
import com.evtetec.api.unison.component.ImageData
import com.evtetec.api.unison.component.Node
import com.evtetec.api.unison.component.NodeBanner
import com.evtetec.api.unison.component.NodeComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Inline
import com.evtetec.api.unison.raw.Tap
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.prinotia.Attributes
import com.evtetec.api.unison.raw.prinotia.Card
import com.evtetec.api.unison.raw.prinotia.CardFeedResponse
import com.evtetec.api.unison.raw.prinotia.DetailTag
import com.evtetec.api.unison.raw.prinotia.GroupCardSection
import com.evtetec.api.unison.raw.prinotia.ItemWidth
import com.evtetec.api.unison.raw.prinotia.MetadataTag
import com.evtetec.api.unison.raw.prinotia.PageInfo
import com.evtetec.cuento.cfa.mapping.toActions
import com.evtetec.cuento.cfa.mapping.toAspectRatio
import com.evtetec.cuento.cfa.mapping.toImage
import com.evtetec.cuento.cfa.mapping.toThumbnail
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.mvi.view.helper.app.DatePattern
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.AvailabilityBadgeType
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.Content2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.Filter2
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.core.HeroContent
import com.evtetec.model.core.MetadataTag2
import com.evtetec.model.core.PageInfo as PageInfo2
import com.evtetec.model.core.Photo2
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.model.core.TagAction
import com.evtetec.model.core.TapAction
import com.evtetec.model.core.ImageGallery as TextOnlyItem
import com.evtetec.model.core.ViewOptionQueryParameter
import com.evtetec.model.prism.ItemWidth as ItemWidthModel
import com.evtetec.torsarex.entity.topic.api.TopicHeroComponent
import com.evtetec.torsarex.repository.helper.toAvailabilityBadgeModel
import com.evtetec.prism.card.CardContentType
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.solrotix.model.prinotia.DetailTagDateFormat
import com.solrotix.model.prinotia.DetailTagType
import app.feed.Component
import app.android.convertDate
import app.android.toDatePattern
import app.entity.Entity as Entity2
import app.card2.PrinoTia
import app.card2.DeviceAspectRatio
import app.card2.contentTypeFor
import app.issue.Issue2
import java.text.ParseException
import java.util.Locale
import app.media.Video as Video2
import prism.PrismContentConfiguration
import com.evtetec.cuento.cfa.mapping.toGroupStyle
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import torsarex.TorsaRexTopicHeroDetail

fun PrinoTiaResponse.toPrinoTia(section: EntityLayout.Section? = null): PrinoTia {
    val layoutId = section?.id
    // The section's item width is computed once and handed down the whole tree, but
    // `toComponentData` only uses it for nodes, so plain cards never see it. Without a section,
    // both `layoutId` and the width are null.
    val sectionItemWidth = section?.attributes?.itemWidth?.toItemWidthModel()
    return PrinoTia(
        data = this.components.asSequence().flatMap { it.toComponentData(sectionItemWidth) }.toList(),
        pageInfo = this.pageInfo?.toPageInfoModel(),
        layoutId = layoutId,
        selectedFilters = this.contentSiftingInfo?.selectedFilters?.map { filter -> Filter2(header = filter.query, value = filter.value) }
            .orEmpty(),
        selectedSortOption = this.contentSiftingInfo?.selectedSort,
        selectedViewOptions = this.contentSiftingInfo?.selectedViewOptions?.map { ViewOptionQueryParameter(queryName = it.query, value = it.value) }
            .orEmpty()
    )
}

/**
 * Each component yields at most one item, except a card list, which yields one per card whose type
 * is recognised. Component classes not listed here, and cards of unknown type, are dropped
 * silently rather than raising an error.
 */
private fun Component<*>.toComponentData(itemWidth: ItemWidthModel?): Sequence<ComponentData<out ComponentDetail>> = when (this) {
    is CardComponent -> this.data.card.toPrismCardData().singleOrEmptySequence
    is CardListComponent -> this.data.cards.asSequence().mapNotNull { it.toPrismCardData() }
    is EmptyComponent -> this.data.toEmptyComponentData().singleOrEmptySequence
    is NodeComponent -> this.data.toNodeComponentData(itemWidth).singleOrEmptySequence
    is ImageComponent -> this.data.toImageComponentData().singleOrEmptySequence
    else -> emptySequence()
}

/**
 * The match on `type` is exact and case-sensitive, so for example "Regular" returns null and the
 * caller drops the card.
 */
fun Card.toPrismCardData(): ComponentData.CardData<out ComponentDetail.CardDetail>? = when (type) {
    "enhanced" -> toEnhancedCardData()
    "regular" -> toRegularCardData()
    "group" -> toGroupCardData()
    else -> null
}

/**
 * A missing layout gives the `IMMERSIVE` format, and content without a resolvable type becomes
 * `UnknownEntityRef`.
 */
fun Card.toEnhancedCardData(): ComponentData.CardData<out ComponentDetail.CardDetail> = ComponentData.CardData(
    detail = this.toCardDetail(),
    format = this.attributes.toCardFormat(),
    content = this.content?.toContentReference() ?: EntityRef.UnknownEntityRef
)

fun Card.toCardDetail(): ComponentDetail.CardDetail.EnhancedCard {
    // The content type is resolved once and used both to format count tags and as the card's own
    // content type. Each tag is uppercased with `Locale.ROOT` so the text does not change with the
    // device locale. A tag that formats to null becomes "", which keeps list positions aligned
    // with the input tags.
    val cardContentType = contentTypeFor(this.content?.type)
    val availabilityBadge = this.availabilityBadge?.toAvailabilityBadgeModel()
    // The arguments are positional, so their order must match the `EnhancedCard` constructor
    // exactly; swapping two Boolean flags still compiles. A missing tap action is parsed from an
    // empty string. The subscription flag is true only when the badge type is
    // `SUBSCRIPTION_REQUIRING`.
    return ComponentDetail.CardDetail.EnhancedCard(
        this.id,
        this.primaryText ?: "",
        "",
        cardContentType,
        this.detailTags?.map { tag ->
            formatDetailTag(tag, cardContentType)?.uppercase(Locale.ROOT) ?: ""
        }.orEmpty(),
        Uri.parse(this.actions?.tap?.action ?: ""),
        toMediaBadge(this.contentTypeBadge?.icon),
        CardStyle(aspectRatio = toAspectRatio(this.attributes?.aspectRatio.orEmpty())),
        this.thumbnail?.toThumbnail(),
        this.metadataTags?.map(::toMetadataModel).orEmpty(),
        false,
        false,
        getThumbnailUrl(this.logo).orEmpty(),
        availabilityBadge,
        toActionsModel(this.actions),
        availabilityBadge?.availabilityBadgeType == AvailabilityBadgeType.SUBSCRIPTION_REQUIRING,
        getDeviceAspectRatio(this),
        this.attributes?.premium ?: false,
        this.attributes?.inlinePlayable ?: false,
        this.attributes?.interactive ?: false,
        false,
        false,
        this.attributes?.overflow ?: false,
        this.attributes?.continueReading ?: false,
        this.attributes?.following ?: false,
        this.secondaryText ?: ""
    )
}

/**
 * This mirrors `toEnhancedCardData` but builds a `RegularCard` detail with default styling.
 */
fun Card.toRegularCardData(): ComponentData.CardData<out ComponentDetail.CardDetail> = ComponentData.CardData(
    detail = this.toStyledCardDetail(),
    format = this.attributes.toCardFormat(),
    content = this.content?.toContentReference() ?: EntityRef.UnknownEntityRef
)

/**
 * Unlike `toCardDetail`, the style comes from `cardStyle` rather than from the card's aspect-ratio
 * attribute. A non-null `customDetailTags`, even an empty list, replaces the formatted tags
 * entirely. `changeWidescreenAspectRatio` only affects the display ratio computed by
 * `getDeviceAspectRatio`.
 */
fun Card.toStyledCardDetail(
    cardStyle: CardStyle = CardStyle(),
    customDetailTags: List<String>? = null,
    changeWidescreenAspectRatio: Boolean = false
): ComponentDetail.CardDetail.RegularCard {
    val cardContentType = contentTypeFor(this.content?.type)
    val availabilityBadge = this.availabilityBadge?.toAvailabilityBadgeModel()
    // These are also positional arguments, matched to the `RegularCard` constructor's parameter
    // order, so any reordering must be checked against that constructor.
    return ComponentDetail.CardDetail.RegularCard(
        this.id,
        this.primaryText ?: "",
        "",
        cardContentType,
        customDetailTags ?: this.detailTags?.map { tag ->
            formatDetailTag(tag, cardContentType)?.uppercase(Locale.ROOT) ?: ""
        }.orEmpty(),
        Uri.parse(this.actions?.tap?.action ?: ""),
        toMediaBadge(this.contentTypeBadge?.icon),
        cardStyle,
        this.thumbnail?.toThumbnail(),
        this.metadataTags?.map(::toMetadataModel).orEmpty(),
        false,
        false,
        getThumbnailUrl(this.logo).orEmpty(),
        availabilityBadge,
        toActionsModel(this.actions),
        availabilityBadge?.availabilityBadgeType == AvailabilityBadgeType.SUBSCRIPTION_REQUIRING,
        getDeviceAspectRatio(this, changeWidescreenAspectRatio),
        this.attributes?.premium ?: false,
        this.attributes?.inlinePlayable ?: false,
        this.attributes?.overflow ?: false,
        this.attributes?.overflow ?: false,
        this.attributes?.following ?: false,
        this.attributes?.interactive ?: false,
        this.attributes?.continueReading ?: false,
        false
    )
}

/**
 * Same wrapping as the other card types, with a `GroupCard` detail.
 */
fun Card.toGroupCardData(): ComponentData.CardData<out ComponentDetail.CardDetail> = ComponentData.CardData(
    detail = this.toGroupDetail(),
    format = this.attributes.toCardFormat(),
    content = this.content?.toContentReference() ?: EntityRef.UnknownEntityRef
)

fun Card.toGroupDetail(): ComponentDetail.CardDetail.GroupCard {
    // Children with a null or blank `primaryText` are removed before mapping, and children of
    // unknown type are removed after it. Because children go back through `toPrismCardData`,
    // groups can nest. When the attribute is absent, the item width falls back to 3.37 columns.
    return ComponentDetail.CardDetail.GroupCard(
        id = this.id,
        cards = this.cards?.asSequence().orEmpty()
        .filter { !it.primaryText.isNullOrBlank() }
        .mapNotNull { it.toPrismCardData() }
        .toList(),
        header = this.toCardSectionData(),
        footer = this.footer?.toGroupSectionData(),
        prismContentConfiguration = PrismContentConfiguration(
            groupStyle = toGroupStyle(
                this.attributes?.layout,
                this.attributes?.orientation
            ),
            itemWidth = ItemWidthModel(
                value = this.attributes?.itemWidth?.value ?: 3.37F,
                unit = ItemWidthModel.ItemWidthUnit.COLUMNS
            )
        )
    )
}

/**
 * An explicit header section wins. Otherwise the header is built from the card's own actions,
 * texts, thumbnail and logo, and the last slot is left null.
 */
fun Card.toCardSectionData(): GroupCardSection2 = this.header?.toGroupSectionData()
        ?: GroupCardSection2(
            toActionsModel(this.actions),
            this.primaryText,
            this.secondaryText,
            this.thumbnail?.toThumbnail(),
            this.logo?.toThumbnail(),
            null
        )

/**
 * Unlike a card, a section takes its logo from `images.logo`.
 */
fun GroupCardSection.toGroupSectionData(): GroupCardSection2 = GroupCardSection2(
    toActionsModel(this.actions),
    this.primaryText,
    this.secondaryText,
    this.thumbnail?.toThumbnail(),
    this.images?.logo?.toThumbnail(),
    null
)

/**
 * The id comes from the data object's `hashCode`, so it is only as distinct and stable as that
 * hash.
 */
private fun ImageData.toImageComponentData(): ComponentData<out ComponentDetail> = ComponentData.StandardData(
    detail = ComponentDetail.Standard.Image(
        id = this.hashCode().toString(),
        image = this.image.toImage()
    )
)

/**
 * Child components are converted with the same item width, so nested nodes share the section's
 * width. The group style is chosen with no layout or orientation.
 */
private fun Node.toNodeComponentData(itemWidth: ItemWidthModel?): ComponentData<out ComponentDetail> = ComponentData.StandardData(
    detail = ComponentDetail.Standard.Node(
        id = this.hashCode().toString(),
        components = this.components.flatMap { it.toComponentData(itemWidth) },
        header = this.header?.toBannerModel(),
        footer = this.footer?.toBannerModel(),
        prismContentConfiguration = PrismContentConfiguration(
            groupStyle = toGroupStyle(null, null),
            itemWidth = itemWidth
        )
    )
)

/**
 * A banner keeps only its actions (mapped with `toActions`, not `toActionsModel`) and its primary
 * text; every other slot is null.
 */
private fun NodeBanner.toBannerModel(): GroupCardSection2 = GroupCardSection2(
    this.actions?.toActions(),
    this.primaryText,
    null,
    null,
    null,
    null
)

/**
 * As with images, the id is derived from the hash of the data object.
 */
private fun Empty.toEmptyComponentData(): ComponentData<out ComponentDetail> = ComponentData.StandardData(
    detail = ComponentDetail.Standard.Empty(id = this.hashCode().toString(), title = this.title)
)

/**
 * Null for content types resolveModelClass does not map; callers fall back to EntityRef.UnknownEntityRef.
 */
fun Content.toContentReference(): EntityRef<*>? = resolveModelClass()?.let {
    EntityRef.EntityReference(
        type = it,
        id = this.id
    )
}

// Any content with a known type is opened as hero content.
private fun Content.toHeroContentReference(): EntityRef<*>? =
    if (resolveModelClass() != null) {
        EntityRef.EntityReference(
            type = HeroContent::class.java,
            id = this.id
        )
    } else {
        null
    }

/**
 * Both `ARTICLE` and `INTERACTIVE` open as `Article2`. Any content type not listed, including an
 * unrecognised type string, yields null, and that null is what makes callers fall back to
 * `UnknownEntityRef`.
 */
private fun Content.resolveModelClass(): Class<out Content2>? = when (contentTypeFor(this.type)) {
    CardContentType.ARTICLE -> Article2::class.java
    CardContentType.GALLERY -> TextOnlyItem::class.java
    CardContentType.COLLECTION -> Entity2::class.java
    CardContentType.VIDEO -> Video2::class.java
    CardContentType.ISSUE -> Issue2::class.java
    CardContentType.PHOTO -> Photo2::class.java
    CardContentType.INTERACTIVE -> Article2::class.java
    CardContentType.SEARCH_RESULT -> SearchResultsContent::class.java
    CardContentType.SEARCH_SUGGESTION -> SearchSuggestionContent::class.java
    else -> null
}

/**
 * The tag's `title` carries the raw date, read with the UTC pattern and rewritten in the chosen
 * pattern. A null title or a `ParseException` returns `default`, while other exceptions propagate.
 * The `SHORT_MONTH_DAY_YEAR` fallback covers a null from `getDateTagPattern`.
 */
fun formatDateTag(detailTag: DetailTag, default: String): String {
    val tagDate = detailTag.title
    val datePattern = getDateTagPattern(detailTag) ?: DatePattern.SHORT_MONTH_DAY_YEAR
    return if (tagDate != null) {
        try {
            convertDate(DatePattern.UTC, datePattern, tagDate, true)
        } catch (e: ParseException) {
            default
        }
    } else {
        default
    }
}

// Aspect ratio of the card, optionally forced to 2:1 for the widescreen layout.
private fun getDeviceAspectRatio(card: Card, changeWidescreenAspectRatio: Boolean = false): DeviceAspectRatio {
    // An absent attribute is passed as an empty string, and a null result from `toAspectRatio`
    // falls back to `Default`. The first value is always the card's own ratio; only the second one
    // can be forced to 2:1.
    val aspectRatio = toAspectRatio(card.attributes?.aspectRatio.orEmpty()) ?: AspectRatio2.Default
    return DeviceAspectRatio(
        aspectRatio,
        if (changeWidescreenAspectRatio) AspectRatio2.forSize(2, 1) else aspectRatio
    )
}

private fun getDateTagPattern(detailTag: DetailTag): DatePattern? {
    // Only tags whose format equals `FORMATTED` take the pattern from their own `dateFormat`;
    // every other format uses short month-day-year.
    return when (detailTag.format) {
        DetailTagDateFormat.FORMATTED.format -> toDatePattern(detailTag.dateFormat)
        else -> DatePattern.SHORT_MONTH_DAY_YEAR
    }
}

/**
 * A null type gives `OTHER`; otherwise `DetailTagType.find` decides.
 */
fun toDetailTagType(text: String?): DetailTagType =
    if (text != null) DetailTagType.find(text) else DetailTagType.OTHER

// Prefers the URL of the thumbnail's default crop over the thumbnail's own URL.
fun getThumbnailUrl(thumbnail: Thumbnail?): String? {
    // Crops are searched only when both the ratio and the crop list are present. The first crop
    // whose `aspectRatio` equals the thumbnail's ratio is used, and with no match the thumbnail's
    // own URL is returned.
    if (thumbnail?.ratio != null && thumbnail.crops != null) {
        return thumbnail.crops?.firstOrNull { it.aspectRatio == thumbnail.ratio }?.url ?: thumbnail.url
    }
    return thumbnail?.url
}

/**
 * Null actions give a null model. The tap action and the inline actions are converted
 * independently, so either can be null inside the model.
 */
fun toActionsModel(actions: Actions?): Actions2? =
    actions?.let { Actions2(toTapAction(it.tap), toStyledItems(it.inline)) }

private fun formatDetailTag(detailTag: DetailTag, contentType: CardContentType): String? =
    when (toDetailTagType(detailTag.type)) {
        DetailTagType.PUBLICATION -> detailTag.title
        DetailTagType.PHOTO -> detailTag.quantity.pluralizeCount("Photo", "Photos")
        DetailTagType.VIDEO -> detailTag.title
        DetailTagType.COUNT -> detailTag.quantity.formatCountTag(contentType)
        DetailTagType.LABEL -> detailTag.title
        DetailTagType.DATE -> formatDateTag(detailTag, "")
        DetailTagType.DURATION -> detailTag.title
        else -> ""
    }

/**
 * Inline items without an action are dropped; the title and icon are copied through, even when
 * null.
 */
private fun toStyledItems(inline: List<Inline>?): List<InlineAction>? = inline?.mapNotNull { item ->
    item.action?.let {
        InlineAction(
            action = it,
            title = item.title,
            icon = item.icon
        )
    }
}

/**
 * Because this is an extension on a nullable receiver, a null width gives null, and a width
 * without a value defaults to 12 columns.
 */
fun ItemWidth?.toItemWidthModel(): ItemWidthModel? = this?.let {
    ItemWidthModel(
        value = it.value ?: 12.0F,
        unit = ItemWidthModel.ItemWidthUnit.COLUMNS
    )
}

fun toMediaBadge(icon: String?): MediaBadge {
    // A null or unrecognised icon gives a badge placed nowhere (location NONE).
    val type = when (icon) {
        "badge:image" -> MediaBadgeType.IMAGE
        "badge:photo" -> MediaBadgeType.PHOTO
        "badge:video" -> MediaBadgeType.VIDEO
        "badge:photoGallery" -> MediaBadgeType.PHOTO_GALLERY
        else -> return MediaBadge(MediaBadgeLocation.NONE, MediaBadgeType.IMAGE)
    }
    // Recognised icons leave the badge location at the `MediaBadge` default.
    return MediaBadge(type = type)
}

/**
 * A `TagAction` is always built; when the tag has no action, both of its fields are null.
 */
fun toMetadataModel(metadata: MetadataTag): MetadataTag2 = MetadataTag2(
    TagAction(metadata.action?.action, metadata.action?.icon),
    metadata.category,
    metadata.title
)

private fun Int?.formatCountTag(contentType: CardContentType): String = when (contentType) {
    // Photo and gallery cards both count photos; any content type not listed gives "" even when a
    // quantity is present.
    CardContentType.PHOTO -> this.pluralizeCount("Photo", "Photos")
    CardContentType.GALLERY -> this.pluralizeCount("Photo", "Photos")
    CardContentType.ARTICLE -> this.pluralizeCount("Article", "Articles")
    else -> ""
}

private fun toTapAction(tap: Tap?): TapAction? = tap?.let { TapAction(it.action, it.title) }

/**
 * For example, null or 0 gives "", 1 gives "1 Photo", and 5 gives "5 Photos".
 */
private fun Int?.pluralizeCount(singular: String, plural: String): String = when {
    this == null || this == 0 -> ""
    this > 1 -> "$this $plural"
    else -> "$this $singular"
}

/**
 * Copies the hero's id, texts and converted thumbnail from its data.
 */
fun TopicHeroComponent.toTopicHeroData(): TorsaRexTopicHeroDetail = TorsaRexTopicHeroDetail(
    id = this.data.id,
    thumbnail = this.data.thumbnail?.toThumbnail(),
    primaryText = this.data.primaryText,
    secondaryText = this.data.secondaryText
)

private fun Attributes?.toCardFormat(): CardFormat {
    // The layout is uppercased with `Locale.ENGLISH` before the enum lookup, so "immersive" gives
    // `IMMERSIVE`. Only null attributes or a null layout take the `IMMERSIVE` fallback; a string
    // naming no `CardFormat` constant makes `valueOf` throw.
    return this?.layout?.uppercase(Locale.ENGLISH)?.let(CardFormat::valueOf) ?: CardFormat.IMMERSIVE
}

/**
 * This is a regular card with its display ratio forced to 2:1 and its content opened as hero
 * content.
 */
fun Card.toWidescreenCardData(): ComponentData<out ComponentDetail> = ComponentData.CardData(
    detail = this.toStyledCardDetail(changeWidescreenAspectRatio = true),
    format = this.attributes.toCardFormat(),
    content = this.content?.toHeroContentReference() ?: EntityRef.UnknownEntityRef
)

/**
 * Only a lead card with a non-blank primary text is shown; a missing lead or a blank text gives
 * null.
 */
fun CardFeedResponse.toFeedCardData(): ComponentData<out ComponentDetail>? {
    return lead?.let {
        if (!it.primaryText.isNullOrBlank()) {
            it.toWidescreenCardData()
        } else {
            null
        }
    }
}

/**
 * Field-for-field copy into the core page-info model.
 */
fun PageInfo.toPageInfoModel(): PageInfo2 = PageInfo2(
    endCursor = this.endCursor,
    hasNextPage = this.hasNextPage,
    hasPreviousPage = this.hasPreviousPage,
    startCursor = this.startCursor,
    totalCount = this.totalCount,
    totalPages = this.totalPages
)
