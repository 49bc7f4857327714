package com.evtetec.api.unison.raw

import bs.a_2
import bs.c_2
import com.squareup.moshi.JsonAdapter

/**
 * ArticleComponentFactory
 */
fun articleComponentFactory(): c_2<ArticleComponent> =
    c_2.c(ArticleComponent::class.java, ComponentTypes.Key.getApiValue())
        .f(ArticleComponent.Body::class.java, ComponentTypes.Body.getApiValue())
        .f(ArticleComponent.Byline::class.java, ComponentTypes.Byline.getApiValue())
        .f(ArticleComponent.Date::class.java, ComponentTypes.Date.getApiValue())
        .f(ArticleComponent.Dek::class.java, ComponentTypes.Dek.getApiValue())
        .f(ArticleComponent.Heading::class.java, ComponentTypes.Heading.getApiValue())
        .f(ArticleComponent.Note::class.java, ComponentTypes.Note.getApiValue())
        .f(ArticleComponent.PullQuote::class.java, ComponentTypes.PullQuote.getApiValue())
        .f(ArticleComponent.Title::class.java, ComponentTypes.Title.getApiValue())
        .f(ArticleComponent.Contributors::class.java, ComponentTypes.Contributors.getApiValue())
        .f(ArticleComponent.Content::class.java, ComponentTypes.Content.getApiValue())
        .f(ArticleComponent.Group::class.java, ComponentTypes.Group.getApiValue())
        .f(ArticleComponent.WebView::class.java, ComponentTypes.WebView.getApiValue())
        .f(ArticleComponent.Image::class.java, ComponentTypes.ArticleImage.getApiValue())
        .f(ArticleComponent.Node::class.java, ComponentTypes.Node.getApiValue())
        .d(ArticleComponent.Invalid())

/**
 * Each call runs both builder functions again. The set keeps insertion order: content data first,
 * then article components.
 */
fun allContentFactories(): Set<c_2<*>> =
        setOf(contentDataFactory(), articleComponentFactory())

/**
 * ContentDataFactory
 */
fun contentDataFactory(): c_2<ContentData> =
        c_2.c(ContentData::class.java, ContentDataTypes.Key.getApiValue())
                .f(ContentData.Photo::class.java, ContentDataTypes.Photo.getApiValue())
                .f(ContentData.Gallery::class.java, ContentDataTypes.Gallery.getApiValue())
                .f(ContentData.Video::class.java, ContentDataTypes.Video.getApiValue())
                .f(ContentData.Audio::class.java, ContentDataTypes.Audio.getApiValue())
                .d(ContentData.Invalid())

/**
 * TextFormat Style Adapter
 */
fun textFormatStyleAdapter(): JsonAdapter<TextFormatStyle> =
    a_2.k(TextFormatStyle::class.java)
        .n(null)
        .nullSafe()
