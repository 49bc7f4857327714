/*
 * Pairs article sections with the id of their stored row. Each section subtype has one extension
 * that wraps the section and a section layout id into the SectionItem case of matching name. The
 * two web-view content kinds are wrapped instead with the id of the web-view section that holds
 * them. The section object itself is passed in as is, and the caller supplies every id.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.ArticleSection

/**
 * Argument order is layout id first, then the section; every section wrapper below follows the
 * same form.
 */
internal fun ArticleSection.AudioSection.toAudioSectionItem(sectionLayoutId: Long) =
    SectionItem.Audio(sectionLayoutId, this)

internal fun ArticleSection.BodySection.toBodySectionItem(sectionLayoutId: Long) =
    SectionItem.Body(sectionLayoutId, this)

internal fun ArticleSection.BylineSection.toBylineSectionItem(sectionLayoutId: Long) =
    SectionItem.Byline(sectionLayoutId, this)

internal fun ArticleSection.CreditSection.toCreditSectionItem(sectionLayoutId: Long) =
    SectionItem.Credit(sectionLayoutId, this)

internal fun ArticleSection.DateSection.toDateSectionItem(sectionLayoutId: Long) =
    SectionItem.Date(sectionLayoutId, this)

internal fun ArticleSection.GallerySection.toGallerySectionItem(sectionLayoutId: Long) =
    SectionItem.Gallery(sectionLayoutId, this)

internal fun ArticleSection.HeaderSection.toHeaderSectionItem(sectionLayoutId: Long) =
    SectionItem.Header(sectionLayoutId, this)

internal fun ArticleSection.ImageSection.toImageSectionItem(sectionLayoutId: Long) =
    SectionItem.Image(sectionLayoutId, this)

internal fun ArticleSection.LeadPhoto.toLeadPhotoSectionItem(sectionLayoutId: Long) =
    SectionItem.LeadPhoto(sectionLayoutId, this)

internal fun ArticleSection.LeadVideoSection.toLeadVideoSectionItem(sectionLayoutId: Long) =
    SectionItem.LeadVideo(sectionLayoutId, this)

internal fun ArticleSection.MediaCreditSection.toMediaCreditSectionItem(sectionLayoutId: Long) =
    SectionItem.MediaCredit(sectionLayoutId, this)

internal fun ArticleSection.NodeSection.toNodeSectionItem(sectionLayoutId: Long) =
    SectionItem.Node(sectionLayoutId, this)

internal fun ArticleSection.Photo.toPhotoSectionItem(sectionLayoutId: Long) =
    SectionItem.Photo(sectionLayoutId, this)

internal fun ArticleSection.QuoteSection.toQuoteSectionItem(sectionLayoutId: Long) =
    SectionItem.Quote(sectionLayoutId, this)

internal fun ArticleSection.SeparatorSection.toSeparatorSectionItem(sectionLayoutId: Long) =
    SectionItem.Separator(sectionLayoutId, this)

internal fun ArticleSection.SummarySection.toSummarySectionItem(sectionLayoutId: Long) =
    SectionItem.Summary(sectionLayoutId, this)

internal fun ArticleSection.VideoSection.toVideoSectionItem(sectionLayoutId: Long) =
    SectionItem.Video(sectionLayoutId, this)

internal fun ArticleSection.WebViewSection.toWebViewSectionItem(sectionLayoutId: Long) =
    SectionItem.WebView(sectionLayoutId, this)

/**
 * Unlike the section wrappers, the id given here is the parent web-view section's id, and it
 * becomes the id field of ArticleWebViewContentHtml.
 */
internal fun ArticleSection.WebViewSection.WebViewContent.HtmlContent.toWebViewContentHtml(parentSectionId: Long) =
    ArticleWebViewContentHtml(parentSectionId, this)

/**
 * As in the HTML case, the parent section id is stored as ArticleWebViewContentUrl.id.
 */
internal fun ArticleSection.WebViewSection.WebViewContent.UrlContent.toWebViewContentUrl(parentSectionId: Long) =
    ArticleWebViewContentUrl(parentSectionId, this)
