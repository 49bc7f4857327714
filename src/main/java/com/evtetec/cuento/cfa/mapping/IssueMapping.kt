/*
 * Converts raw API issue records into the app's issue models. toIssue builds a summary Issue2: it
 * takes the series id from metadata, counts print pages and maps the digital features and entities
 * through toDigital and toArticle. toPrintIssue maps the page tree separately (pages, panels,
 * rectangles, panel actions) and stamps every page with the parent issue id. Enum-like strings are
 * matched after uppercasing and fall back to a default constant when nothing matches. Missing
 * numeric coordinates and sizes become 0, and missing lists become empty lists.
 */
package com.evtetec.cuento.cfa.mapping

import android.annotation.SuppressLint
import app.issue.Action2
import app.issue.Actions2
import app.issue.Coordinates
import app.issue.CoverDate2
import app.issue.DigitalIssue
import app.issue.Issue2
import app.issue.IssueArticleDigest
import app.issue.Panel2
import app.issue.PanelAction2
import app.issue.PrintIssue2
import app.issue.PrintIssuePage
import app.issue.Rectangle2
import app.issue.Size2
import app.issue.Tap2
import app.issue.Transition2
import app.image.ImageAttribution
import com.evtetec.api.unison.raw.Actions
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Tap
import com.evtetec.api.unison.raw.issue.Action
import com.evtetec.api.unison.raw.issue.Cover
import com.evtetec.api.unison.raw.issue.CoverDate
import com.evtetec.api.unison.raw.issue.Digital
import com.evtetec.api.unison.raw.issue.Issue
import com.evtetec.api.unison.raw.issue.IssueArticle
import com.evtetec.api.unison.raw.issue.Page
import com.evtetec.api.unison.raw.issue.Panel
import com.evtetec.api.unison.raw.issue.PanelAction
import com.evtetec.api.unison.raw.issue.PrintIssue
import com.evtetec.api.unison.raw.issue.Rectangle
import com.evtetec.api.unison.raw.Thumbnail
import com.evtetec.api.unison.raw.issue.Size
import com.evtetec.api.unison.raw.issue.TopLeft
import com.evtetec.api.unison.raw.issue.Transition
import com.evtetec.model.issue.ActionDirection
import com.evtetec.model.issue.TransitionType

/**
 * The annotation silences Android lint's DefaultLocale check for this function.
 */
@SuppressLint("DefaultLocale")
private fun toActionDirection(direction: String): ActionDirection {
    // The match ignores case, so "left" becomes "LEFT" and resolves if that constant exists. Any
    // unmatched name yields UNKNOWN instead of throwing.
    return try {
        ActionDirection.valueOf(direction.uppercase())
    } catch (e: IllegalArgumentException) {
        ActionDirection.UNKNOWN
    }
}

private fun toActionModel(action: Action): Action2 =
        Action2(action.invocation, action.action, toActionDirection(action.direction))

/**
 * Null components default separately, so a TopLeft with x=5 and y=null gives Coordinates(5, 0).
 */
private fun toPoint(topLeft: TopLeft): Coordinates = Coordinates(topLeft.x ?: 0, topLeft.y ?: 0)

private fun toCoverModel(cover: Cover): ImageAttribution =
        ImageAttribution(cover.content.id, cover.content.type)

fun toCoverDate(coverDate: CoverDate): CoverDate2 = CoverDate2(coverDate.month, coverDate.year)

private fun toDigital(digital: Digital): DigitalIssue =
        DigitalIssue(
                features = digital.features.map(::toArticle),
                entities = digital.entities.map(::toArticle))

fun toIssue(issue: Issue): Issue2 {
    // The first container whose type equals "series" (compared case-sensitively) supplies the id.
    // seriesId is null when the container list is absent or no entry matches.
    val seriesId = issue.metadata.container?.firstOrNull { it.type == "series" }?.id
    return Issue2(
            id = issue.id,
            title = issue.title,
            publicationNumber = issue.publicationNumber,
            seriesId = seriesId,
            description = issue.description,
            coverDate = toCoverDate(issue.coverDate),
            cover = issue.cover?.let(::toCoverModel),
            coverThumbnail = issue.coverImage?.let(Thumbnail::toThumbnail),
            pageCount = issue.print?.pages?.count() ?: 0,
            thumbnail = issue.thumbnail?.let(Thumbnail::toThumbnail),
            metadata = issue.metadata.toMetadata(),
            digitalIssue = issue.digital?.let { toDigital(it) } ?: DigitalIssue())
}

private fun toActions(actions: Actions): Actions2 =
        Actions2(actions.tap?.let { toTap(it) })

private fun toContent(content: Content): ImageAttribution =
        ImageAttribution(content.id, content.type)

fun toArticle(article: IssueArticle): IssueArticleDigest =
        IssueArticleDigest(
                title = article.title,
                subtitle = article.subtitle,
                contributors = article.contributors.map { it.toContributor() },
                content = article.content.let { toContent(it) },
                thumbnail = article.thumbnail.let(Thumbnail::toThumbnail),
                actions = article.actions?.let(::toActions))

private fun toTap(tap: Tap): Tap2 = Tap2(tap.action)

/**
 * issueId comes from the caller, so every page of one PrintIssue carries that issue's id.
 */
private fun toPage(page: Page, issueId: String): PrintIssuePage =
        PrintIssuePage(
                id = page.id,
                issueId = issueId,
                pageNumber = page.pageNumber,
                size = page.size?.let(::toSize),
                image = page.image.toImage(),
                panels = page.panels?.map(::toPanel) ?: emptyList()
        )

private fun toPanel(panel: Panel): Panel2 =
        Panel2(
                id = panel.id,
                masking = panel.masking,
                rectangle = panel.rectangle?.let(::toRectangle),
                actions = panel.actions?.map(::toPanelAction) ?: emptyList()
        )

private fun toPanelAction(panelAction: PanelAction): PanelAction2 =
        PanelAction2(action = toActionModel(panelAction.action),
                transition = toTransition(panelAction.transition))

/**
 * Pages keep their source order. A missing print section or pages list gives an issue with no
 * pages.
 */
fun toPrintIssue(printIssue: PrintIssue): PrintIssue2 =
        PrintIssue2(id = printIssue.id,
                pages = printIssue.print?.pages?.map { toPage(it, printIssue.id) } ?: emptyList())

private fun toRectangle(rectangle: Rectangle): Rectangle2 =
        Rectangle2(toSize(rectangle.size), toPoint(rectangle.topLeft))

/**
 * Null width or height becomes 0, so Size(null, 40) maps to Size2(0, 40).
 */
private fun toSize(size: Size): Size2 = Size2(size.width ?: 0, size.height ?: 0)

private fun toTransition(transition: Transition): Transition2 =
        Transition2(toTransitionType(transition.type), transition.duration)

@SuppressLint("DefaultLocale")
private fun toTransitionType(type: String): TransitionType {
    // This works like toActionDirection, but unmatched type names fall back to NONE.
    return try {
        TransitionType.valueOf(type.uppercase())
    } catch (e: IllegalArgumentException) {
        TransitionType.NONE
    }
}
