/*
 * Turns a raw article into an Article2 whose sections are listed in reading order. toArticle
 * builds the lead sections from the lead entities and the body sections from the content
 * components, then joins them. toArticleSections sends each component type to a builder that
 * returns null when there is nothing to show, and each null becomes an empty sequence. Tags build
 * up along the way: every builder adds the component's own tags to the parent tags, and nodes and
 * notes recurse with the combined list. After the lead and body sections are joined, one separator
 * is placed after the last byline.
 */
package com.evtetec.cuento.cfa.mapping

import article.model.Article2
import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.ContentData
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.extension.collections.asSequenceOrEmpty
import com.evtetec.extension.collections.entrySequence
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.DateValue2 as DateValue
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import app.media.Audio
import app.media.Video

private fun buildTitleSection(title: ArticleComponent.Title, parentTags: List<String>): ArticleSection.HeaderSection? {
    // Null or blank text gives no section. Tags are the parent tags followed by the title's own,
    // so parent ["a"] and own ["b"] give ["a","b"].
    return title.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val tags = parentTags.plus(title.tags.orEmpty())
        ArticleSection.HeaderSection(text, HeadlineLevel.Main, tags)
    }
}

private fun buildHeadingSection(heading: ArticleComponent.Heading, parentTags: List<String>): ArticleSection.HeaderSection? {
    return heading.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val level = heading.level?.let { toHeadlineLevel(it) } ?: HeadlineLevel.Headline
        // Formatted styles come first and link styles follow them in the combined list.
        val formattedStyles = heading.formattedStyles.toFormattedStyles() + heading.linkStyles.toLinkStyles()
        val tags = parentTags.plus(heading.tags.orEmpty())
        ArticleSection.HeaderSection(text, level, formattedStyles.toList(), tags)
    }
}

private fun buildImageSection(image: ArticleComponent.Image, parentTags: List<String>): ArticleSection.ImageSection? {
    // A section is built only when the component carries an image, and its aspect ratio is always
    // Fit.
    return image.image?.let { img ->
        val tags = parentTags.plus(image.tags.orEmpty())
        ArticleSection.ImageSection(img.toImage(), AspectRatio.Fit, tags)
    }
}

private fun buildNodeSection(node: ArticleComponent.Node, metadata: Metadata?, parentTags: List<String>): ArticleSection.NodeSection? {
    // The node's tags become the parent tags of its children. Metadata is passed down so that
    // nested Date and Byline components can still read the article's dates and contributors.
    val tags = parentTags.plus(node.tags)
    val sections = node.components?.toArticleSections(metadata, tags)?.toList().orEmpty()
    // A node with no surviving child sections is dropped; for example, a node whose children are
    // only dividers gives null.
    return if (sections.isNotEmpty()) ArticleSection.NodeSection(tags, sections) else null
}

private fun buildNoteSection(note: ArticleComponent.Note, metadata: Metadata?, parentTags: List<String>): ArticleSection.NodeSection? {
    // A note without components falls back to its plain text as a single body component
    val note = note.components.orEmpty().toMutableList().apply {
        // This reads the parameter's text, because the local of the same name is not in scope
        // until its declaration ends.
        val noteText = note.text
        if (isEmpty() && !noteText.isNullOrBlank()) {
            add(ArticleComponent.Body(noteText, null, null, null))
        }
    }
    // A non-empty component list gives a section even if every child maps to nothing, so the
    // section list can be empty.
    return if (note.isNotEmpty()) {
        // Children get the parent tags plus this fixed style tag, and the note's own tags are not
        // added.
        val tags = parentTags + "style:editorsNote"
        val sections = note.toArticleSections(metadata, tags).toList()
        ArticleSection.NodeSection(tags, sections)
    } else null
}

private fun buildPullQuoteSection(quote: ArticleComponent.PullQuote, parentTags: List<String>): ArticleSection.QuoteSection? {
    return quote.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val attribution = quote.attribution.orEmpty()
        val title = quote.title.orEmpty()
        val tags = parentTags.plus(quote.tags.orEmpty())
        ArticleSection.QuoteSection(text, attribution, title, tags)
    }
}

private fun buildDekSection(dek: ArticleComponent.Dek, parentTags: List<String>): ArticleSection.SummarySection? {
    return dek.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val formattedStyles = dek.formattedStyles.toFormattedStyles() + dek.linkStyles.toLinkStyles()
        val tags = parentTags.plus(dek.tags.orEmpty())
        ArticleSection.SummarySection(text, tags, formattedStyles.toList())
    }
}

private fun parseWebViewSize(webView: ArticleComponent.WebView): Pair<AspectRatio?, Dimensions?> {
    // A missing ratio is parsed as the empty string.
    val ratio = toAspectRatio(webView.ratio.orEmpty())
    // Dimensions exist only when both width and height are present; width 300 with no height gives
    // null dimensions.
    val dimensions = if (webView.width != null && webView.height != null) {
        Dimensions(webView.width?.toInt(), webView.height?.toInt())
    } else null

    return ratio to dimensions
}

private fun ArticleComponent.WebView.resolveWebViewSource(webViewHtmlDefaultBaseUrl: String, sizeConfiguration: Pair<AspectRatio?, Dimensions?>): ArticleSection.WebViewSection.WebViewContent? {
    // With neither a ratio nor dimensions, no source is built, so the web view is dropped even if
    // it has html or a url.
    return if (sizeConfiguration.first == null && sizeConfiguration.second == null) {
        null
    } else {
        buildWebViewSource(this, webViewHtmlDefaultBaseUrl)
    }
}

private fun buildWebViewSection(webView: ArticleComponent.WebView, parentTags: List<String>, webViewHtmlDefaultBaseUrl: String): ArticleSection.WebViewSection? {
    val sizeConfiguration = parseWebViewSize(webView)
    val source = webView.resolveWebViewSource(webViewHtmlDefaultBaseUrl, sizeConfiguration)

    val title = webView.title.orEmpty()
    val description = webView.description.orEmpty()
    // The section exists only when a source was resolved, and title and description default to
    // empty strings.
    return source?.let {
        val tags = parentTags.plus(webView.tags.orEmpty())
        ArticleSection.WebViewSection(it, sizeConfiguration.first, sizeConfiguration.second, title, description, tags)
    }
}

private fun buildLeadPhoto(photo: ArticleSection.Photo): ArticleSection.LeadPhoto {
    return ArticleSection.LeadPhoto(photo.photo)
}

private fun buildWebViewSource(webView: ArticleComponent.WebView, webViewHtmlDefaultBaseUrl: String): ArticleSection.WebViewSection.WebViewContent? {
    val html = webView.html
    val url = webView.url
    return when {
        // Html takes priority over url. The url then serves as the base for the html, or else the
        // default base; with html "<p>", no url and a default of "", the result is
        // HtmlContent("<p>", "").
        html != null -> ArticleSection.WebViewSection.WebViewContent.HtmlContent(html, url ?: webViewHtmlDefaultBaseUrl)
        url != null -> ArticleSection.WebViewSection.WebViewContent.UrlContent(url)
        else -> null
    }
}

private fun buildBylineSection(byline: ArticleComponent.Byline, parentTags: List<String>): ArticleSection.BylineSection? {
    return byline.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val styles = byline.styles.toFormattedStyles()
        val tags = parentTags.plus(byline.tags.orEmpty())
        // Text bylines always carry a single OTHER contribution, with the text used as the
        // override. A blank text returns null, which makes the dispatcher fall back to metadata
        // contributors.
        ArticleSection.BylineSection(contributions = listOf(Contribution.OTHER), override= text, styles=styles.toList(), tags=tags)
    }
}

private fun buildContributorsSection(contributors: ArticleComponent.Contributors, parentTags: List<String>): ArticleSection.CreditSection? {
    // Only a non-blank contributor name produces a credit.
    return contributors.name.orEmpty().takeIf { it.isNotBlank() }?.let {
        val tags = parentTags.plus(contributors.tags.orEmpty())
        ArticleSection.CreditSection(it, tags)
    }
}

private fun buildDateSection(date: ArticleComponent.Date, metadata: Metadata?, parentTags: List<String>): ArticleSection.DateSection? {
    // Without a date type, the date is treated as the publication date.
    val dateType = date.dateType?.let { toDateType(it) } ?: DateType.Publication
    // The modified date is used only for Modified dates with a non-blank value. Otherwise the
    // published date is used, so a Modified date with a blank modified value shows the published
    // date.
    val dateValue = metadata?.modified?.takeIf { dateType == DateType.Modified && it.isNotBlank() }
        ?: metadata?.published?.takeIf { it.isNotBlank() }

    // When neither date is usable, no section is built.
    return if (dateValue.isNullOrBlank()) {
        null
    } else {
        // Without semantics, the date is treated as absolute.
        val dateSemantic = date.semantics?.let { toDateSemantic(it) } ?: DateSemantic.Absolute
        ArticleSection.DateSection(DateValue(dateValue, dateType, dateSemantic), parentTags.plus(date.tags.orEmpty()))
    }
}

private fun toArticleSectionBylines(metadata: Metadata): List<ArticleSection.BylineSection> {
    // groupBy keeps the order in which names first appear, so the bylines follow contributor
    // order. Entries with an empty name are skipped.
    return metadata.contributors
        ?.groupBy { it.name }
        .entrySequence
        .map { (name, contributors) ->
            if (name.isEmpty()) null else {
                val contributor = contributors.firstOrNull()
                // Each entry with the same name adds one contribution, and unrecognised kinds
                // become OTHER. For example, "Ann" listed as writer and photographer gives one
                // byline with two contributions.
                val contributions = contributors.map { toContribution(it.contribution) ?: Contribution.OTHER }
                // The title comes from the first entry's affiliation only.
                val title = contributor?.affiliation.orEmpty()
                ArticleSection.BylineSection(name = name, contributions = contributions, title = title)
            }
        }
        .filterNotNull()
        .toList()
}

private fun buildBodySection(body: ArticleComponent.Body, parentTags: List<String>): ArticleSection.BodySection? {
    return body.text.orEmpty().takeIf { it.isNotBlank() }?.let { text ->
        val formattedStyles = body.formattedStyles.toFormattedStyles() + body.linkStyles.toLinkStyles()
        val tags = parentTags.plus(body.tags.orEmpty())
        ArticleSection.BodySection(text, tags, formattedStyles.toList())
    }
}

private fun buildContentSection(content: ArticleComponent.Content, parentTags: List<String>): ArticleSection? {
    val contentData = content.data
    val id = contentData?.id.orEmpty()
    // Content needs both data and a non-blank id, and then the data type picks the kind of
    // reference.
    return if (contentData == null || id.isBlank()) {
        null
    } else {
        val tags = parentTags.plus(content.tags.orEmpty())
        val aspectRatio = parseAspectRatio(content.aspectRatio)
        when (contentData) {
            is ContentData.Photo -> ArticleSection.Photo(ContentReference.IdReference(Photo::class.java, id), aspectRatio, tags)
            is ContentData.Gallery -> ArticleSection.GallerySection(ContentReference.IdReference(ImageGallery::class.java, id), aspectRatio, tags)
            is ContentData.Video -> ArticleSection.VideoSection(ContentReference.IdReference(Video::class.java, id), aspectRatio, tags)
            is ContentData.Audio -> ArticleSection.AudioSection(ContentReference.IdReference(Audio::class.java, id), tags)
            else -> null
        }
    }
}

private fun List<ArticleComponent>.toArticleSections(articleMetadata: Metadata?, tags: List<String> = emptyList(), webViewHtmlDefaultBaseUrl: String = ""): Sequence<ArticleSection> {
    // flatMap lets one component expand to several sections, which a contributor-based byline
    // fallback can do. Group and Divider components add nothing.
    return asSequenceOrEmpty().flatMap { component ->
        when (component) {
            is ArticleComponent.Title -> buildTitleSection(component, tags).singleOrEmptySequence
            is ArticleComponent.Heading -> buildHeadingSection(component, tags).singleOrEmptySequence
            is ArticleComponent.Date -> buildDateSection(component, articleMetadata, tags).singleOrEmptySequence
            // Without byline text, the bylines are built from the article's contributors
            is ArticleComponent.Byline -> buildBylineSection(component, tags)
                ?.singleOrEmptySequence
                ?: articleMetadata?.let { toArticleSectionBylines(it) }.asSequenceOrEmpty()
            is ArticleComponent.Contributors -> buildContributorsSection(component, tags).singleOrEmptySequence
            is ArticleComponent.Body -> buildBodySection(component, tags).singleOrEmptySequence
            is ArticleComponent.Node -> buildNodeSection(component, articleMetadata, tags).singleOrEmptySequence
            is ArticleComponent.Note -> buildNoteSection(component, articleMetadata, tags).singleOrEmptySequence
            is ArticleComponent.Group -> emptySequence()
            is ArticleComponent.Content -> buildContentSection(component, tags).singleOrEmptySequence
            is ArticleComponent.Image -> buildImageSection(component, tags).singleOrEmptySequence
            is ArticleComponent.PullQuote -> buildPullQuoteSection(component, tags).singleOrEmptySequence
            is ArticleComponent.WebView -> buildWebViewSection(component, tags, webViewHtmlDefaultBaseUrl).singleOrEmptySequence
            is ArticleComponent.Dek -> buildDekSection(component, tags).singleOrEmptySequence
            is ArticleComponent.Divider -> emptySequence()
            else -> emptySequence()
        }
    }.filterNotNull()
}

private fun buildBodySections(article: Article, webViewHtmlDefaultBaseUrl: String): Sequence<ArticleSection> {
    // Top-level body components start with no parent tags.
    return article.content.components.toArticleSections(article.metadata, emptyList(), webViewHtmlDefaultBaseUrl)
}

private fun leadArticleSections(article: Article): Sequence<ArticleSection> {
    val lead = article.content.lead

    // Each lead entity is wrapped as a Content component with no tags. A missing lead or missing
    // entities gives an empty sequence.
    return lead
        ?.entities
        ?.asSequenceOrEmpty()
        ?.map { entity -> buildContentSection(ArticleComponent.Content(entity), emptyList()) }
        ?.filterNotNull()
        ?.map {
            // Photos and videos become their lead variants, while galleries and audio pass through
            // unchanged.
            when (it) {
                is ArticleSection.Photo -> buildLeadPhoto(it)
                is ArticleSection.VideoSection -> buildLeadVideo(it)
                else -> it
            }
        }.orEmpty()
}

// Inserts a separator right after the last byline section
private fun insertBylineEndMarker(sections: MutableList<ArticleSection>): MutableList<ArticleSection> {
    // Searches from the end, so only the final byline gets a separator even if bylines are spread
    // apart. [Header, Byline, Byline, Body] becomes [Header, Byline, Byline, Separator, Body].
    val lastByline = sections.indices.findLast { sections[it] is ArticleSection.BylineSection }
    if (lastByline != null && lastByline > -1) {
        // The separator copies the tags of the byline it follows.
        sections.add(lastByline + 1, ArticleSection.SeparatorSection(sections[lastByline].tags))
    }
    return sections
}

fun Article.toArticle(webViewHtmlDefaultBaseUrl: String?): Article2 {
    val metadata = this.metadata.toMetadata()
    // A null base url becomes the empty string, which then serves as the html base for top-level
    // web views that have no url of their own.
    val bodySections = buildBodySections(this, webViewHtmlDefaultBaseUrl.orEmpty())
    // Lead sections come before body sections. Both sequences stay lazy until toMutableList builds
    // them here, and the marker insertion changes that list in place.
    val allArticleSections = insertBylineEndMarker(
        leadArticleSections(this)
            .plus(bodySections)
            .toMutableList()
    )
    return Article2(
        id = this.id,
        title = this.title.orEmpty(),
        subtitle = this.subtitle.orEmpty(),
        metadata = metadata,
        thumbnail = this.thumbnail?.toThumbnail(),
        allArticleSections
    )
}

private fun buildLeadVideo(video: ArticleSection.VideoSection): ArticleSection.LeadVideoSection {
    // Only the video reference and its aspect ratio are carried over, and the tags are not.
    return ArticleSection.LeadVideoSection(video.video, video.aspectRatio)
}

private fun parseAspectRatio(aspectRatio: String?): AspectRatio {
    // A null ratio, or one the conversion cannot map, gives Fit.
    return aspectRatio?.let(::toAspectRatio) ?: AspectRatio.Fit
}
