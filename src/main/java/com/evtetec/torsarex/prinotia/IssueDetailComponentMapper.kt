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
import com.natgeomobile.ngmagazine.R
import prism.PrismContentConfiguration

/**
 * Builds the issue detail feed with a features section followed by a "more" section, titled with
 * the issue title.
 */
fun IssueEntityResponse.buildIssueDetailFeed(
    stringHelper: StringResources
): PrinoTia {
    val issueDigital = issue.digital
    val issueTitle = issue.title

    // Each section is null when its article list is null or empty, so a missing issue.digital
    // leaves both entries null. Ids "01" and "02" keep the two groups distinct.
    val sections = listOf(
        buildArticleGroup(issueDigital?.features, "01", stringHelper, R.string.issue_detail_header_features),
        buildArticleGroup(issueDigital?.entities, "02", stringHelper, R.string.issue_detail_header_more))

    return PrinoTia(
        data = sections,
        title = issueTitle
    )
}


fun IssueEntityResponse.buildArticleGroup(
    issueArticles: List<IssueArticle>?,
    id: String,
    stringHelper: StringResources,
    header: Int
): ComponentData.StandardData<ComponentDetail.Standard.Node>? {
    // An empty group is returned as null rather than as a header with no cards.
    if (issueArticles.isNullOrEmpty()) return null
    val cards = issueArticles.map { it.buildArticleCardData(issue) }

    val node = ComponentDetail.Standard.Node(
        id = id,
        components = cards,
        header = GroupCardSection2(actions = null, primaryText = stringHelper.getString(header), secondaryText = null, thumbnail = null, logo = null, icon = null),
        prismContentConfiguration = PrismContentConfiguration(GroupStyle.Linear(GroupStyle.Orientation.VERTICAL))
    )

    return ComponentData.StandardData(node)
}

/**
 * Wraps an issue article as an inline card. An article with no content reference falls back to
 * UnknownEntityRef, so a card is still produced.
 */
fun IssueArticle.buildArticleCardData(unisonIssue: Issue): ComponentData.CardData<ComponentDetail.CardDetail.RegularCard> {
    return ComponentData.CardData(
        card = buildArticleCardDetail(unisonIssue),
        cardFormat = CardFormat.INLINE,
        content = content.toContentReference() ?: EntityRef.UnknownEntityRef)
}

/**
 * isLocked comes from the issue's tags, not the article's, so every article in an issue tagged
 * "premium" shows as locked.
 */
fun IssueArticle.buildArticleCardDetail(issue: Issue) = ComponentDetail.CardDetail.RegularCard(
    id = content.id,
    title = title,
    description = "",
    contentType = contentTypeFor(content.type),
    preferredCrops = emptyList(),
    // without a tap action, a deep link is built from the content type and id
    navigation = Uri.parse(
        actions?.tap?.action ?: "torsarex://${
        contentTypeFor(
            content.type
        ).type
    }/${content.id}"
    ),
    badge = MediaBadge(MediaBadge.Type.NONE),
    cardStyle = CardStyle(),
    thumbnail = thumbnail.toThumbnail(),
    ads = emptyList(),
    isPlaceholder = false,
    loading = false,
    accessibilityContent = thumbnail.getThumbnailUrl() ?: "",
    thumbnailAnimation = null,
    actions = actions?.toActions(),
    isInProgress = false,
    deviceAspectRatio = DeviceAspectRatio(AspectRatio2.Fit.instance, AspectRatio2.factory(2, 1)),
    isLocked = issue.metadata.tags.contains("premium"),
    showInitialAd = true,
    showInlineAd = false,
    showOverflow = false,
    hasRemoteImages = false,
    hasCriticalHeight = false,
    hasHero = false,
    isSelected = false
)
