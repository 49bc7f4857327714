package com.evtetec.api.unison.raw

import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter

/**
 * ArticleComponentFactory
 */
fun articleComponentFactory(): PolymorphicJsonAdapterFactory<ArticleComponent> =
    PolymorphicJsonAdapterFactory.of(ArticleComponent::class.java, ComponentTypes.Key.getApiValue())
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
fun allContentFactories(): Set<PolymorphicJsonAdapterFactory<*>> =
        setOf(contentDataFactory(), articleComponentFactory())

/**
 * ContentDataFactory
 */
fun contentDataFactory(): PolymorphicJsonAdapterFactory<ContentData> =
        PolymorphicJsonAdapterFactory.of(ContentData::class.java, ContentDataTypes.Key.getApiValue())
                .f(ContentData.Photo::class.java, ContentDataTypes.Photo.getApiValue())
                .f(ContentData.Gallery::class.java, ContentDataTypes.Gallery.getApiValue())
                .f(ContentData.Video::class.java, ContentDataTypes.Video.getApiValue())
                .f(ContentData.Audio::class.java, ContentDataTypes.Audio.getApiValue())
                .d(ContentData.Invalid())

/**
 * TextFormat Style Adapter
 */
fun textFormatStyleAdapter(): JsonAdapter<TextFormatStyle> =
    EnumJsonAdapter.create(TextFormatStyle::class.java)
        .n(null)
        .nullSafe()
