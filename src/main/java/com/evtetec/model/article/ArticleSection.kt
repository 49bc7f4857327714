package com.evtetec.model.article

import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.CaptionSpan
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.Contribution
import com.evtetec.model.core.DateValue2 as DateValue
import com.evtetec.model.core.Dimensions
import com.evtetec.model.core.HeadlineLevel
import com.evtetec.model.core.ImageAsset
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.withReferenceOrInstance
import article.model.ContentMetering2 as ContentMetering

/**
 * The sealed [ArticleSection] class represents the sections that make up an article.
 *
 * @property id An identifier for the section, which may be changed after creation.
 * @property tags A list of strings representing the section tags.
 */
sealed class ArticleSection (
    var id: String = "",
    open val tags: List<String> = emptyList()
) {
    /**
     * An interface for section types that support styled content using [CaptionSpan]s.
     */
    sealed interface StyledSection {
        /**
         * Implemented by Summary, Header, Body, MediaCredit and Byline, each defaulting to an
         * empty list through its unstyled constructor, so an empty list means plain text rather
         * than missing data. Because the interface is sealed, only types in this package and
         * module can implement it. A `when` over StyledSection is therefore exhaustive, and adding
         * a new styled section type will flag every such `when` at compile time.
         */
        val styles: List<CaptionSpan>
    }

    /**
     * Represents the lead video section in an article.
     *
     * @param video A [ContentReference] pointing to the video associated with the section.
     * @param aspectRatio Represents the [AspectRatio] of the video.
     * @param tags A list of strings representing the section [tags]
     */
    data class LeadVideoSection(
        val video: ContentReference<app.media.Video>,
        val aspectRatio: AspectRatio,
        override val tags: List<String> = emptyList()
    ) : ArticleSection()

    /**
     * Represents the lead photo section of an article.
     *
     * @property photoId The identifier of the referenced or contained photo.
     * @property photo A [ContentReference] pointing to the photo.
     * @property tags A list of strings representing the section [tags].
     */
    data class LeadPhoto(
        val photo: ContentReference<com.evtetec.model.core.Photo>,
        override val tags: List<String> = emptyList()
    ) : ArticleSection() {
        /**
         * Declared in the class body rather than the constructor, so this data class leaves it out
         * of equals, hashCode, copy, component functions and toString; the same goes for the
         * inherited mutable id. Two LeadPhoto values that differ only in these compare equal. The
         * value is not stored: each read calls withReferenceOrInstance on [photo], picking the
         * branch that matches how the photo is held, so a copy with a new [photo] always reports
         * that photo's id. Both branches read id, so callers get one identifier whether the
         * section holds a reference or a full photo.
         */
        val photoId: String
            get() = photo.withReferenceOrInstance({ it.id }, { it.id })
    }

    /**
     * Represents the summary within an article section.
     *
     * @property text A [String] representing the summary text for an article.
     * @property styles A list of [CaptionSpan]s used to style this summary.
     * @param tags A list of strings representing the section [tags]
     */
    data class SummarySection(
        val text: String,
        override val tags: List<String>,
        override val styles: List<CaptionSpan>
    ) : ArticleSection(), StyledSection {
        /** Creates a summary without styles. */
        constructor(text: String, tags: List<String>) : this(text, tags, emptyList())
    }

    /**
     * Represents the header part of an article section.
     *
     * @param text The header text value.
     * @param level The [HeadlineLevel] associated with the section.
     * @param styles A list of  [CaptionSpan]s used to style the header text.
     * @param tags A list of strings representing the section [tags]
     */
    data class HeaderSection(
        val text: String,
        val level: HeadlineLevel,
        override val styles: List<CaptionSpan>,
        override val tags: List<String>
    ) : ArticleSection(), StyledSection {
        /** Creates a header without styles. */
        constructor(text: String, level: HeadlineLevel, tags: List<String>) : this(text, level, emptyList(), tags)
    }

    /**
     * Represents the body part of an article.
     *
     * @property text The holder for the body text of the section.
     * @property styles A list of [CaptionSpan]s used to style the body text.
     * @property tags A list of strings representing the section [tags]
     */
    data class BodySection(
        val text: String,
        override val tags: List<String>,
        override val styles: List<CaptionSpan>
    ) : ArticleSection(), StyledSection {
        /** Creates a body without styles. */
        constructor(text: String, tags: List<String>) : this(text, tags, emptyList())
    }

    /**
     * Represents the photo section of an article
     *
     * @property photo A [ContentReference] pointing to the photo.
     * @property photoId The identifier of the referenced or contained photo.
     * @property aspectRatio Represents the [AspectRatio] of the photo.
     * @property tags A list of strings representing the section [tags]
     */
    data class Photo(
        val photo: ContentReference<com.evtetec.model.core.Photo>,
        val aspectRatio: AspectRatio,
        override val tags: List<String>
    ) : ArticleSection() {
        /**
         * Same derivation as LeadPhoto.photoId, so the two photo section types report ids the same
         * way; keep both getters in step if either one changes. Being a body property, it takes no
         * part in this data class's equality, hashing or copy. Only [photo], [aspectRatio] and
         * [tags] decide whether two Photo sections are equal. The getter runs on every access, so
         * reading it in a loop repeats the lookup.
         */
        val photoId: String
            get() = photo.withReferenceOrInstance({ it.id }, { it.id })
    }

    /**
     * Represents the [ImageAsset] section of an article.
     *
     * @property image Inline image associated with section
     * @property aspectRatio Represents the [AspectRatio] of the image.
     * @property tags A list of strings representing the section [tags]
     */
    data class ImageSection(
        val image: ImageAsset,
        val aspectRatio: AspectRatio,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents the [DateValue] section of an article.
     *
     * @property date The [DateValue] of the section.
     * @property tags A list of strings representing the section [tags]
     */
    data class DateSection(
        val date: DateValue,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents a video section of an article.
     *
     * @property video Reference to video embedded in section.
     * @property aspectRatio Represents the [AspectRatio] of the [video].
     * @property tags A list of strings representing the section [tags]
     */
    data class VideoSection(
        val video: ContentReference<app.media.Video>,
        val aspectRatio: AspectRatio,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents a gallery section of an article
     *
     * @property gallery A [ContentReference] pointing to an [ImageGallery]
     * @property aspectRatio Represents the aspect ratio of the [gallery].
     * @property tags A list of strings representing the section [tags]
     */
    data class GallerySection(
        val gallery: ContentReference<ImageGallery>,
        val aspectRatio: AspectRatio,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents the Quote section of an article.
     *
     * @property text The actual quote
     * @property attribution  Credit of the quote
     * @property title The title associated with the quote.
     * @param tags A list of strings representing the section [tags]
     */
    data class QuoteSection(
        val text: String,
        val attribution: String,
        val title: String,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents the media credit section of an article.
     *
     * @property title The title of the media credit section.
     * @property caption The caption associated with the media credit section.
     * @property contributors The names of contributors.
     * @property videoCredit A flag indicating whether the media credit pertains to a video.
     * @property leadCredit A flag to declare lead credit
     * @property tags A list of strings representing the section [tags]
     * @property styles A list of [CaptionSpan]s used to style the media credit.
     */
    data class MediaCreditSection(
        val title: String,
        val caption: String,
        val contributors: String,
        val videoCredit: Boolean,
        val leadCredit: Boolean,
        override val tags: List<String> = emptyList(),
        override val styles: List<CaptionSpan> = emptyList()
    ) : ArticleSection(), StyledSection {
        /** Creates a media credit without styles. */
        constructor(
            title: String,
            caption: String,
            contributors: String,
            videoCredit: Boolean,
            leadCredit: Boolean,
            tags: List<String>
        ) : this(title, caption, contributors, videoCredit, leadCredit, tags, emptyList())
    }

    /**
     * Represents the credit section of an article.
     *
     * @property text the actual credit string
     * @property tags A list of strings representing the section [tags]
     */
    data class CreditSection(
        val text: String,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents the byline section of an article, detailing the contributions of individuals.
     *
     * @property name The name of the contributor.
     * @property contributions A list of [Contribution] details for the byline.
     * @property title The title of the contributor.
     * @property override Text to override the default byline display.
     * @property styles A list of [CaptionSpan]s used to style the byline.
     * @property tags A list of strings representing the section [tags]
     */
    data class BylineSection(
        val name: String = "",
        val contributions: List<Contribution>,
        val title: String = "",
        val override: String = "",
        override val styles: List<CaptionSpan> = emptyList(),
        override val tags: List<String> = emptyList()
    ) : ArticleSection(), StyledSection {
        /** Creates a byline without styles. */
        constructor(
            name: String,
            contributions: List<Contribution>,
            title: String,
            override: String,
            tags: List<String>
        ) : this(name, contributions, title, override, emptyList(), tags)
    }

    /**
     * Represents the web view section of an article, which can display external content.
     *
     * @property content The [WebViewContent] content, either HTML or URL based content.
     * @property ratio The [AspectRatio] of the WebView content, or null
     * @property size The [Dimensions] of the web content, or null
     * @property title The title associated with the web content.
     * @property description The description of the web content.
     * @property tags A list of strings representing the section [tags]
     */
    data class WebViewSection(
        val content: WebViewContent,
        val ratio: AspectRatio?,
        val size: Dimensions?,
        val title: String,
        val description: String,
        override val tags: List<String>
    ) : ArticleSection() {

        /**
         * Represents the different types of content that can be displayed in a web view section.
         */
        sealed class WebViewContent {
            /**
             * Represents HTML content for a web view.
             *
             * @property html The raw HTML string.
             * @property baseUrl The base URL for the HTML content.
             */
            data class HtmlContent(val html: String, val baseUrl: String) : WebViewContent()

            /**
             * Represents a URL content for a web view.
             *
             * @property url The URL to load in the web view.
             */
            data class UrlContent(val url: String) : WebViewContent()
        }
    }

    /**
     * Represents an audio asset section of an article.
     *
     * @property audio Reference to audio asset embedded in section.
     * @property tags A list of strings representing the section [tags]
     */
    data class AudioSection(
        val audio: ContentReference<app.media.Audio>,
        override val tags: List<String>
    ) : ArticleSection()

    /**
     * Represents a group of sections
     *
     * @property sections The individual components.
     * @property tags A list of strings representing the section [tags]
     */
    data class GroupSection (
        val sections: List<ArticleSection>,
        override val tags: List<String> = emptyList()
    ) : ArticleSection()

    /**
     * Represents a section of an article in which components may contain additional sections
     *
     * @property components A list of [ArticleSection] representing internal components for this section.
     * @property tags A list of strings representing the section [tags]
     */
    data class NodeSection (
        override val tags: List<String>,
        val components: List<ArticleSection>
    ) : ArticleSection() {
        /** Creates a node without components. */
        constructor(tags: List<String>) : this(tags, emptyList())
    }

    /**
     * Represents a paywall section of an article
     *
     * @param messageData The metering message data
     * @param articleId The article ID
     * @param tags A list of strings representing the section [tags]
     */
    data class PaywallSection (
        val messageData: ContentMetering,
        val articleId: String,
        override val tags: List<String> = emptyList()
    ) : ArticleSection()

    /**
     * Represents a separator between sections.
     *
     * @param tags A list of strings representing the section [tags]
     */
    data class SeparatorSection (
        override val tags: List<String> = emptyList()
    ) : ArticleSection()
}
