/*
 * Pairs a layout id with one typed article section, using a data-class wrapper for each section
 * kind. Because the class is sealed and generic over ArticleSection, a `when` over a SectionItem
 * can cover every kind, and each branch gets `section` already typed as its concrete section with
 * no cast. Each subclass fixes T to the one section type it holds, so the compiler rejects
 * wrapping a BodySection in Audio. As data classes, two items with the same layout id and equal
 * sections are equal and hash alike.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection

/**
 * Adding a subclass makes each exhaustive `when` over SectionItem fail to compile until it handles
 * the new case.
 */
sealed class SectionItem<T : ArticleSection> {
    /**
     * Declared on the base, so code can read the layout id without knowing which kind of section
     * the item holds.
     */
    abstract val sectionLayoutId: Long
    /**
     * Typed as T, so a SectionItem<ArticleSection.ImageSection> hands back an ImageSection
     * directly, while through SectionItem<*> it reads only as ArticleSection.
     */
    abstract val section: T
    data class Audio(override val sectionLayoutId: Long,
                     override val section: ArticleSection.AudioSection) : SectionItem<ArticleSection.AudioSection>()

    data class Body(override val sectionLayoutId: Long,
                    override val section: ArticleSection.BodySection) : SectionItem<ArticleSection.BodySection>()

    data class Byline(override val sectionLayoutId: Long,
                      override val section: ArticleSection.BylineSection) : SectionItem<ArticleSection.BylineSection>()

    data class Credit(override val sectionLayoutId: Long,
                      override val section: ArticleSection.CreditSection) : SectionItem<ArticleSection.CreditSection>()

    data class Date(override val sectionLayoutId: Long,
                    override val section: ArticleSection.DateSection) : SectionItem<ArticleSection.DateSection>()

    data class Gallery(override val sectionLayoutId: Long,
                       override val section: ArticleSection.GallerySection) : SectionItem<ArticleSection.GallerySection>()

    data class Header(override val sectionLayoutId: Long,
                      override val section: ArticleSection.HeaderSection) : SectionItem<ArticleSection.HeaderSection>()

    data class Image(override val sectionLayoutId: Long,
                     override val section: ArticleSection.ImageSection) : SectionItem<ArticleSection.ImageSection>()

    /**
     * LeadPhoto and Photo wrap ArticleSection.LeadPhoto and ArticleSection.Photo, whose names lack
     * the Section suffix the other wrapped types carry.
     */
    data class LeadPhoto(override val sectionLayoutId: Long,
                         override val section: ArticleSection.LeadPhoto) : SectionItem<ArticleSection.LeadPhoto>()

    data class LeadVideo(override val sectionLayoutId: Long,
                         override val section: ArticleSection.LeadVideoSection) : SectionItem<ArticleSection.LeadVideoSection>()

    data class MediaCredit(override val sectionLayoutId: Long,
                           override val section: ArticleSection.MediaCreditSection) : SectionItem<ArticleSection.MediaCreditSection>()

    data class Node(override val sectionLayoutId: Long,
                    override val section: ArticleSection.NodeSection) : SectionItem<ArticleSection.NodeSection>()

    data class Photo(override val sectionLayoutId: Long,
                     override val section: ArticleSection.Photo) : SectionItem<ArticleSection.Photo>()

    data class Quote(override val sectionLayoutId: Long,
                     override val section: ArticleSection.QuoteSection) : SectionItem<ArticleSection.QuoteSection>()

    data class Separator(override val sectionLayoutId: Long,
                         override val section: ArticleSection.SeparatorSection) : SectionItem<ArticleSection.SeparatorSection>()

    data class Summary(override val sectionLayoutId: Long,
                       override val section: ArticleSection.SummarySection) : SectionItem<ArticleSection.SummarySection>()

    data class Video(override val sectionLayoutId: Long,
                     override val section: ArticleSection.VideoSection) : SectionItem<ArticleSection.VideoSection>()

    /**
     * New kinds follow this pattern: override both properties and pass the wrapped type as T.
     */
    data class WebView(override val sectionLayoutId: Long,
                       override val section: ArticleSection.WebViewSection) : SectionItem<ArticleSection.WebViewSection>()

}
