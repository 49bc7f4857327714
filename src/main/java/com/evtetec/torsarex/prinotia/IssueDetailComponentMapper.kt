/*
 * Builds the issue detail feed from an issue entity response. The issue's digital features and its
 * other entities each become a vertical group of inline article cards under a localized header,
 * and the feed carries the issue title. buildIssueDetailFeed calls buildArticleGroup once for each
 * list. buildArticleGroup maps every IssueArticle through buildArticleCardData and
 * buildArticleCardDetail. The whole issue is passed down to each card.
 */
package com.evtetec.torsarex.prinotia

import android.net.Uri
import app.android.StringResources
import app.card2.PrinoTia
import app.card2.DeviceAspectRatio
import app.card2.contentTypeFor
import com.evtetec.api.unison.entity.issue.IssueEntityResponse
import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.api.unison.raw.issue.IssueArticle
import com.evtetec.cuento.cfa.mapping.toActions
import com.evtetec.cuento.cfa.mapping.toThumbnail
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import app.card3.MediaBadge
import com.solrotix.application.pinwheel.model.data.MediaBadgeLocation
import com.solrotix.application.pinwheel.model.data.MediaBadgeType
import com.natgeomobile.ngmagazine.R
import prism.PrismContentConfiguration

/**
 * The feed holds at most two sections, in a fixed order: features first, then the remaining
 * entities.
 */
fun IssueEntityResponse.buildIssueDetailFeed(
    stringHelper: StringResources
): PrinoTia {
    val issueDigital = issue.digital
    val issueTitle = issue.title

    // Each section is null when its article list is null or empty and is left out, so a missing
    // issue.digital leaves no entries. Ids "01" and "02" keep the two groups distinct.
    val sections = listOfNotNull(
        buildArticleGroup(issueDigital?.features, "01", stringHelper, R.string.issue_detail_header_features),
        buildArticleGroup(issueDigital?.entities, "02", stringHelper, R.string.issue_detail_header_more))

    return PrinoTia(
        data = sections,
        title = issueTitle
    )
}


/**
 * Returns null for a null or empty list so the caller can drop the group; header is a string
 * resource id resolved through stringHelper.
 */
fun IssueEntityResponse.buildArticleGroup(
    issueArticles: List<IssueArticle>?,
    id: String,
    stringHelper: StringResources,
    header: Int
): ComponentData.StandardData<ComponentDetail.Standard.Node>? {
    if (issueArticles.isNullOrEmpty()) return null
    // Cards keep the order of issueArticles.
    val cards = issueArticles.map { it.buildArticleCardData(issue) }

    // The header sets only primaryText, the group has no footer, and its components are laid out
    // as a vertical linear list.
    val node = ComponentDetail.Standard.Node(
        id = id,
        components = cards,
        header = GroupCardSection2(actions = null, primaryText = stringHelper.getString(header), secondaryText = null, thumbnail = null, logo = null, icon = null),
        footer = null,
        prismContentConfiguration = PrismContentConfiguration(GroupStyle.Linear(GroupStyle.Orientation.VERTICAL))
    )

    return ComponentData.StandardData(node)
}

fun IssueArticle.buildArticleCardData(unisonIssue: Issue): ComponentData.CardData<ComponentDetail.CardDetail.RegularCard> {
    // When toContentReference gives null, content falls back to UnknownEntityRef, so every card
    // still carries a content value.
    return ComponentData.CardData(
        detail = buildArticleCardDetail(unisonIssue),
        format = CardFormat.INLINE,
        content = content.toContentReference() ?: EntityRef.UnknownEntityRef)
}

/**
 * premium comes from the issue's flags, not the article's, so every article in an issue flagged
 * "premium" shows as locked.
 */
fun IssueArticle.buildArticleCardDetail(issue: Issue) = ComponentDetail.CardDetail.RegularCard(
    id = content.id,
    primaryText = title,
    availabilityIndicator = "",
    type = contentTypeFor(content.type),
    detailTags = emptyList(),
    // without a tap action, a deep link is built from the content type and id
    tapAction = Uri.parse(
        actions?.tap?.action ?: "torsarex://${
        contentTypeFor(
            content.type
        ).type
    }/${content.id}"
    ),
    mediaBadge = MediaBadge(MediaBadgeLocation.NONE, MediaBadgeType.IMAGE),
    cardStyle = CardStyle(),
    thumbnail = thumbnail.toThumbnail(),
    metadataTags = emptyList(),
    displayProgress = false,
    purchaseBadge = false,
    titleLogoUrl = getThumbnailUrl(thumbnail) ?: "",
    availabilityBadge = null,
    action = actions?.toActions(),
    exclusive = false,
    deviceAspectRatio = DeviceAspectRatio(AspectRatio2.Fit, AspectRatio2.forSize(2, 1)),
    premium = issue.metadata.flags.contains("premium"),
    inlineInteractive = true,
    overflowMenu = false,
    continueReading = false,
    followButton = false,
    inlinePlayable = false,
    autoplay = false,
    tapToPlayInline = false
)
