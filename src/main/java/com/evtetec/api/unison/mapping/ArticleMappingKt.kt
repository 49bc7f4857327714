/*
 * Converts a raw API article into an ArticleModel whose ordered section list drives rendering. The
 * sections come in this order: an optional authorization section, then the lead components, then
 * the body components. A separator is then inserted after the last byline. Each raw component kind
 * has its own converter, which returns null when its required text or id is missing or blank, and
 * those nulls are dropped. Node and Note components recurse through the same dispatcher, and tags
 * are passed down by concatenation, so a nested section lists its ancestors' tags before its own.
 */
package com.evtetec.api.unison.mapping

import com.evtetec.api.unison.raw.Article
import com.evtetec.api.unison.raw.ArticleComponent
import com.evtetec.api.unison.raw.ContentAuthorization
import com.evtetec.api.unison.raw.ContentData
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.model.article.ArticleModel
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.ContentRef
import com.evtetec.model.core.DateSemantic
import com.evtetec.model.core.DateType
import com.evtetec.model.core.DateValue
import com.evtetec.model.core.GalleryRef
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.PhotoRef
import com.evtetec.model.core.WebViewContent
import com.evtetec.model.core.WebViewType
import com.evtetec.model.media.AudioRef
import com.evtetec.model.media.VideoRef

/**
 * The section sequence is lazy, so toMutableList materializes it before the separator insertion
 * changes the list. A missing authorization object or missing metering adds nothing.
 */
fun Article.toArticle(contentAuthorization: ContentAuthorization? = null): ArticleModel =
    ArticleModel(
        headline = headline,
        subHeadline = subheadline ?: "",
        description = description ?: "",
        metadata = MetadataMapping.toMetadata(metadata),
        thumbnail = thumbnail?.toThumbnail(),
        sections = (
                sequenceOfNotNull(contentAuthorization?.toAuthorizationSection()) +
                        leadSections() +
                        articleBodySections()
                ).toMutableList().insertAfterBylineSection(),
    )

// Adds a separator right after the last byline section
private fun MutableList<ArticleSection>.insertAfterBylineSection() = apply {
    // indexOfLast returns -1 when there is no byline, and then nothing is inserted. For example,
    // sections [Authorization, Byline, Byline, Body] give index 2, so the separator goes at
    // position 3 and copies the tags of the byline at index 2.
    val index = indexOfLast { it is ArticleSection.Byline }
    if (index > -1) add(index + 1, ArticleSection.Separator(this[index].tags))
}

/**
 * Top-level body components start with no inherited tags. The article metadata is passed so that
 * byline and date components can fall back to it, and nested nodes and notes receive it too.
 */
private fun Article.articleBodySections() =
    body.components.toArticleSections(metadata, emptyList())

/**
 * Each lead component is wrapped as a Content component, so only photo, gallery, video and audio
 * content with a non-blank id survives. Photos and videos become their lead variants, while
 * galleries and audio pass through unchanged.
 */
private fun Article.leadSections() = body.lead
    ?.components
    .orEmpty()
    .asSequence()
    .map { ArticleComponent.Content(it).toContentSection(emptyList()) }
    .filterNotNull()
    .map { section ->
        when (section) {
            is ArticleSection.Photo -> section.toLeadPhoto()
            is ArticleSection.Video -> section.toLeadVideo()
            else -> section
        }
    }

/**
 * A null string gives Default. If the parser returns null for a string it does not recognize, the
 * result also falls back to Default.
 */
private fun parseAspect(aspectRatio: String?) = aspectRatio
    ?.let { EnumMappingUtils.parseAspectRatio(it) }
    ?: AspectRatio.Default

/**
 * flatMap lets one component yield zero, one or many sections. The trailing orEmpty turns any null
 * converter result into an empty sequence. When a byline component has blank text, its place is
 * filled by the bylines from the article metadata. If the metadata is null, nothing is added.
 * Group, unknown and any other component kinds yield nothing.
 */
private fun List<ArticleComponent>.toArticleSections(
    articleMetadata: Metadata?,
    tags: List<String>,
) = asSequence().flatMap { component ->
    when (component) {
        is ArticleComponent.Body -> component.toBodySection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Byline -> component.toBylineSection(tags)?.let { sequenceOf<ArticleSection>(it) }
            ?: articleMetadata?.let { it.metadataBylines().asSequence() }
            ?: emptySequence()
        is ArticleComponent.Content -> component.toContentSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Contributors -> component.toContributorsSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Date -> component.toDateSection(articleMetadata, tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Dek -> component.toDekSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Facebook -> component.toFacebookSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Heading -> component.toHeadingSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Image -> component.toImageSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Instagram -> component.toInstagramSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Map -> component.toMapSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Node -> component.toNodeSections(articleMetadata, tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Note -> component.toNoteSection(articleMetadata, tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.PullQuote -> component.toPullQuoteSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Title -> component.toTitleSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Twitter -> component.toTwitterSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.YouTube -> component.toYouTubeSection(tags)?.let { sequenceOf<ArticleSection>(it) }
        is ArticleComponent.Group -> emptySequence()
        is ArticleComponent.UnknownComponent -> emptySequence()
        else -> emptySequence()
    }.orEmpty()
}

/**
 * Builds one byline per distinct non-empty contributor id, in order of first appearance. Roles
 * collect every entry for that id, and an unrecognized role becomes OTHER. For example, entries
 * (a, author), (a, photographer), (b, editor) give two bylines, and the one for a has two roles.
 */
private fun Metadata.metadataBylines(): List<ArticleSection.Byline> =
    contributors
        ?.groupBy { it.id }
        ?.mapNotNull { (contributorName, contributors) ->
            if (contributorName.isEmpty()) return@mapNotNull null
            // groupBy never creates an empty group, so the first entry always exists. The
            // empty-string fallback below only matters when that entry's name is null.
            val contributor = contributors.firstOrNull()
            ArticleSection.Byline(
                id = contributorName,
                roles = contributors.map { EnumMappingUtils.toContribution(it.role) ?: Contribution.OTHER },
                name = contributor?.name ?: "",
            )
        }
        .orEmpty()

/**
 * A null or blank body drops the section. The inherited tags come first, followed by the
 * component's own tags.
 */
private fun ArticleComponent.Contributors.toContributorsSection(tags: List<String>): ArticleSection.Contributors? =
    body.takeUnless { it.isNullOrBlank() }?.let {
        ArticleSection.Contributors(
            body = it,
            tags = tags + this.tags.orEmpty(),
        )
    }

/**
 * A byline built from text has no id and a single OTHER role. Returning null here for blank text
 * is what triggers the metadata fallback in toArticleSections.
 */
private fun ArticleComponent.Byline.toBylineSection(tags: List<String>) =
    body.takeUnless { it.isNullOrBlank() }?.let {
        ArticleSection.Byline(
            roles = listOf(Contribution.OTHER),
            byline = it,
            tags = tags + this.tags.orEmpty(),
        )
    }

private fun ArticleComponent.Content.toContentSection(tags: List<String>): ArticleSection? {
    val data = content
    // Missing content or a blank id ends the mapping before the content type is checked.
    val id = data?.id?.takeIf { it.isNotBlank() } ?: return null
    // Only photo and gallery read the component's aspect ratio. Content types other than the four
    // handled here yield null.
    return when (data) {
        is ContentData.Photo -> ArticleSection.Photo(
            content = ContentRef.Ref(type = PhotoRef::class.java, id = id),
            aspectRatio = parseAspect(aspectRatio),
            tags = tags + this.tags.orEmpty(),
        )

        is ContentData.Gallery -> ArticleSection.Gallery(
            content = ContentRef.Ref(type = GalleryRef::class.java, id = id),
            aspectRatio = parseAspect(aspectRatio),
            tags = tags + this.tags.orEmpty(),
        )

        is ContentData.Video -> ArticleSection.Video(
            content = ContentRef.Ref(type = VideoRef::class.java, id = id),
            tags = tags + this.tags.orEmpty(),
        )

        is ContentData.Audio -> ArticleSection.Audio(
            content = ContentRef.Ref(type = AudioRef::class.java, id = id),
            tags = tags + this.tags.orEmpty(),
        )

        else -> null
    }
}

/**
 * The styles list is the results of the style conversion followed by the results of the link
 * conversion.
 */
private fun ArticleComponent.Body.toBodySection(tags: List<String>) =
    body?.takeIf { it.isNotBlank() }?.let {
        ArticleSection.Body(
            body = it,
            tags = tags + this.tags.orEmpty(),
            styles = (this.style.stylesToTextStyles() + links.linksToTextStyles()).toList(),
        )
    }

/**
 * The type defaults to Publication when it is absent or unparsed. The modified date is used only
 * for the Modified type and only when it is non-blank; otherwise the published date is used. For
 * example, type Modified with modified "" and a published value gives a section typed Modified
 * that holds the published value. Null metadata or blank dates give no section. The semantic
 * defaults to Absolute.
 */
private fun ArticleComponent.Date.toDateSection(articleMetadata: Metadata?, tags: List<String>) =
    (type?.let { EnumMappingUtils.toDateType(it) } ?: DateType.Publication)
        .let { dateType ->
            (articleMetadata?.modified?.takeIf { dateType == DateType.Modified && it.isNotBlank() }
                ?: articleMetadata?.published?.takeIf { it.isNotBlank() })
                ?.let { value -> dateType to value }
        }
        ?.takeIf { dateValue -> dateValue.second.isNotBlank() }
        ?.let { (dateType, dateValue) ->
            ArticleSection.Date(
                date = DateValue(
                    value = dateValue,
                    type = dateType,
                    semantic = semantic?.let { EnumMappingUtils.toDateSemantic(it) } ?: DateSemantic.Absolute,
                ),
                tags = tags + this@toDateSection.tags.orEmpty(),
            )
        }

/**
 * The level defaults to Headline when it is absent or unparsed.
 */
private fun ArticleComponent.Heading.toHeadingSection(tags: List<String>) =
    body?.takeIf { it.isNotBlank() }?.let { content ->
        ArticleSection.Heading(
            content = content,
            level = level?.let { EnumMappingUtils.toHeadlineLevel(it) } ?: HeadlineLevel.Headline,
            styles = (this.style.stylesToTextStyles() + links.linksToTextStyles()).toList(),
            tags = tags + this.tags.orEmpty(),
        )
    }

/**
 * A title always maps to a Main-level heading with no styles.
 */
private fun ArticleComponent.Title.toTitleSection(tags: List<String>) =
    body?.takeIf { it.isNotBlank() }?.let {
        ArticleSection.Heading(
            content = it,
            level = HeadlineLevel.Main,
            tags = tags + this.tags.orEmpty(),
        )
    }

/**
 * Unlike the text converters, this only checks that the image is non-null. The aspect ratio is
 * always Default, whatever the component carries.
 */
private fun ArticleComponent.Image.toImageSection(tags: List<String>) =
    image
        ?.let { image ->
            ArticleSection.Image(
                image = image.toImageModel(),
                aspectRatio = AspectRatio.Default,
                tags = tags + this.tags.orEmpty(),
            )
        }

/**
 * Children inherit the parent tags plus the node's type, and the resulting group carries the same
 * tags. A node whose children all map to nothing returns null, so it leaves no empty group behind.
 */
private fun ArticleComponent.Node.toNodeSections(articleMetadata: Metadata?, tags: List<String>) =
    components
        ?.toArticleSections(articleMetadata, tags + type)
        .orEmpty()
        .toList()
        .takeIf { it.isNotEmpty() }
        ?.let {
            ArticleSection.Group(
                tags = tags + type,
                sections = it,
            )
        }

// Without nested components, the note's own text becomes a single body component
private fun ArticleComponent.Note.toNoteSection(articleMetadata: Metadata?, tags: List<String>): ArticleSection.Group? {
    // Nested components take priority. The note's text is used only when the components are null
    // or empty, and it becomes a plain body component with no style, links or tags.
    val noteComponents = components.takeUnless { it.isNullOrEmpty() }
        ?: content.takeUnless { it.isNullOrBlank() }
            ?.let {
                listOf(
                    ArticleComponent.Body(
                        body = it,
                        style = null,
                        links = null,
                        tags = null,
                    ),
                )
            }
        ?: emptyList()
    if (noteComponents.isEmpty()) return null
    // The group and every child section start with these tags, so children are tagged as part of
    // the editor's note.
    val noteTags = tags + listOf("style:editorsNote")
    return ArticleSection.Group(noteTags, noteComponents.toArticleSections(articleMetadata, noteTags).toList())
}

private fun ArticleComponent.PullQuote.toPullQuoteSection(tags: List<String>) =
    body?.takeIf { it.isNotBlank() }?.let { content ->
        ArticleSection.PullQuote(
            content = content,
            caption = caption.orEmpty(),
            credit = credit.orEmpty(),
            tags = tags + this.tags.orEmpty(),
        )
    }

private fun ArticleComponent.Dek.toDekSection(tags: List<String>) =
    body?.takeIf { it.isNotBlank() }
        ?.let { content ->
            ArticleSection.Dek(
                content = content,
                tags = tags + this.tags.orEmpty(),
                styles = (this.style.stylesToTextStyles() + links.linksToTextStyles()).toList(),
            )
        }

/**
 * The component's own tags are appended before the shared web-view builder runs. Blank content
 * yields no section, and the same holds for the Instagram, Twitter and YouTube converters below.
 */
private fun ArticleComponent.Facebook.toFacebookSection(tags: List<String>) =
    content.toWebViewSection(tags + this.tags.orEmpty(), WebViewType.Facebook)

private fun ArticleComponent.Instagram.toInstagramSection(tags: List<String>) =
    content.toWebViewSection(tags + this.tags.orEmpty(), WebViewType.Instagram)

/**
 * The component's fields are not read. Every map component yields a Regular web view of this fixed
 * URL, tagged with the inherited and own tags.
 */
private fun ArticleComponent.Map.toMapSection(tags: List<String>) =
    "https://www.google.com/maps/@-13.5163582,28.5624876,4.79z".toWebViewSection(tags + this.tags.orEmpty(), WebViewType.Regular)

private fun ArticleComponent.Twitter.toTwitterSection(tags: List<String>) =
    content.toWebViewSection(tags + this.tags.orEmpty(), WebViewType.Twitter)

private fun ArticleComponent.YouTube.toYouTubeSection(tags: List<String>) =
    content.toWebViewSection(tags + this.tags.orEmpty(), WebViewType.YouTube)

/**
 * A null or blank receiver gives null. Otherwise the string becomes the web view's content
 * unchanged.
 */
private fun String?.toWebViewSection(tags: List<String>, type: WebViewType) =
    takeIf { !isNullOrBlank() }
        ?.let { ArticleSection.WebView(content = WebViewContent(it, type), tags = tags) }

/**
 * A section is produced only when metering is present, and it carries only the entitled flag.
 */
private fun ContentAuthorization.toAuthorizationSection() =
    metering?.let { ArticleSection.Authorization(it.entitled) }

/**
 * The lead variants keep only the content reference, so the photo's tags and aspect ratio, and the
 * video's tags, are dropped.
 */
private fun ArticleSection.Photo.toLeadPhoto() = ArticleSection.LeadPhoto(
    content = content,
)

private fun ArticleSection.Video.toLeadVideo() = ArticleSection.LeadVideo(
    content = content,
)
