package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * A component of an article's content, picked by its "type" label (articleComponentFactory). The
 * properties carry the names the generated adapters read and write; the mapping reads some of
 * them under the names it gives them (text, formattedStyles, linkStyles ...).
 */
sealed class ArticleComponent {

    @JsonClass(generateAdapter = true)
    data class Body(
        val plainText: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Body.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
        val formattedStyles get() = styling
        val linkStyles get() = links
    }

    @JsonClass(generateAdapter = true)
    data class Byline(
        val plainText: String?,
        val contributions: List<String>?,
        val styling: List<FormattedTextSpanStyle>?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Byline.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
        val styles get() = styling
    }

    @JsonClass(generateAdapter = true)
    data class Content(
        val contentData: ContentData?,
        val aspectRatio: String? = null,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Content.apiValue
    ) : ArticleComponent() {
        val data get() = contentData
    }

    @JsonClass(generateAdapter = true)
    data class Contributors(
        val plainText: String?,
        val contribution: List<String>?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Contributors.apiValue
    ) : ArticleComponent() {
        val name get() = plainText
    }

    @JsonClass(generateAdapter = true)
    data class Date(
        val value: String?,
        val semantics: String?,
        val showReadTime: Boolean?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Date.apiValue
    ) : ArticleComponent() {
        val dateType get() = value
    }

    @JsonClass(generateAdapter = true)
    data class Dek(
        val plainText: String?,
        val tags: List<String>? = emptyList(),
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?,
        val type: String? = ComponentTypes.Dek.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
        val formattedStyles get() = styling
        val linkStyles get() = links
    }

    @JsonClass(generateAdapter = true)
    data class Group(
        val grouping: String?,
        val groupTitle: GroupTitle?,
        val tags: List<String>? = emptyList(),
        val components: List<ArticleComponent>?,
        val type: String? = ComponentTypes.Group.apiValue
    ) : ArticleComponent() {

        @JsonClass(generateAdapter = true)
        data class GroupTitle(val plainText: String?)
    }

    @JsonClass(generateAdapter = true)
    data class Heading(
        val plainText: String?,
        val level: String?,
        val links: List<Link>?,
        val styling: List<FormattedTextSpanStyle>?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Heading.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
        val formattedStyles get() = styling
        val linkStyles get() = links
    }

    @JsonClass(generateAdapter = true)
    data class Image(
        val aspectRatio: String?,
        val image: com.evtetec.api.unison.raw.Image?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.ArticleImage.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Node(
        val tags: List<String> = emptyList(),
        val components: List<ArticleComponent>?,
        val type: String? = ComponentTypes.Node.apiValue
    ) : ArticleComponent()

    @JsonClass(generateAdapter = true)
    data class Note(
        val title: String?,
        val plainText: String?,
        val components: List<ArticleComponent>?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Note.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
    }

    @JsonClass(generateAdapter = true)
    data class PullQuote(
        val plainText: String?,
        val attribution: String?,
        val title: String?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.PullQuote.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
    }

    @JsonClass(generateAdapter = true)
    data class Title(
        val plainText: String?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Title.apiValue
    ) : ArticleComponent() {
        val text get() = plainText
    }

    @JsonClass(generateAdapter = true)
    data class WebView(
        val title: String?,
        val id: String?,
        val height: String?,
        val width: String?,
        val html: String?,
        val url: String?,
        val ratio: String?,
        val plaintext: String?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.WebView.apiValue
    ) : ArticleComponent() {
        val description get() = plaintext
    }

    @JsonClass(generateAdapter = true)
    data class YouTube(
        val url: String?,
        val tags: List<String>? = emptyList(),
        val type: String? = ComponentTypes.Video.apiValue
    ) : ArticleComponent()

    /**
     * A rule between sections; it carries nothing, and no label maps to it.
     */
    object Divider : ArticleComponent()

    /**
     * What a component of an unknown type reads as (the factory's default value).
     */
    class Invalid : ArticleComponent()
}
