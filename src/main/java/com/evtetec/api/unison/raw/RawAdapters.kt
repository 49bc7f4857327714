/*
 * Builds Moshi adapters for the raw content model. The two polymorphic factories pick a concrete
 * subtype of ArticleComponent or ContentData from the string label stored under a key field in
 * each JSON object. An unrecognized label becomes the Invalid instance created here instead of
 * failing. allContentFactories bundles both factories. The enum adapter reads TextFormatStyle by
 * name, decodes unknown names to null instead of throwing, and passes JSON null through in both
 * directions.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter

/**
 * ArticleComponentFactory
 */
fun articleComponentFactory(): PolymorphicJsonAdapterFactory<ArticleComponent> =
    PolymorphicJsonAdapterFactory.of(ArticleComponent::class.java, ComponentTypes.Key.apiValue)
        .withSubtype(ArticleComponent.Body::class.java, ComponentTypes.Body.apiValue)
        .withSubtype(ArticleComponent.Byline::class.java, ComponentTypes.Byline.apiValue)
        .withSubtype(ArticleComponent.Date::class.java, ComponentTypes.Date.apiValue)
        .withSubtype(ArticleComponent.Dek::class.java, ComponentTypes.Dek.apiValue)
        .withSubtype(ArticleComponent.Heading::class.java, ComponentTypes.Heading.apiValue)
        .withSubtype(ArticleComponent.Note::class.java, ComponentTypes.Note.apiValue)
        .withSubtype(ArticleComponent.PullQuote::class.java, ComponentTypes.PullQuote.apiValue)
        .withSubtype(ArticleComponent.Title::class.java, ComponentTypes.Title.apiValue)
        .withSubtype(ArticleComponent.Contributors::class.java, ComponentTypes.Contributors.apiValue)
        .withSubtype(ArticleComponent.Content::class.java, ComponentTypes.Content.apiValue)
        .withSubtype(ArticleComponent.Group::class.java, ComponentTypes.Group.apiValue)
        .withSubtype(ArticleComponent.WebView::class.java, ComponentTypes.WebView.apiValue)
        .withSubtype(ArticleComponent.Image::class.java, ComponentTypes.ArticleImage.apiValue)
        .withSubtype(ArticleComponent.Node::class.java, ComponentTypes.Node.apiValue)
        .withDefaultValue(ArticleComponent.Invalid())

/**
 * Builds fresh factories on each call and returns them as a read-only set, content data first.
 * Within each factory the labels must all differ, since withSubtype throws
 * IllegalArgumentException on a repeated label. ArticleComponent.Image is matched by the
 * ArticleImage label, not an Image one.
 */
fun allContentFactories(): Set<PolymorphicJsonAdapterFactory<*>> =
        setOf(contentDataFactory(), articleComponentFactory())

/**
 * ContentDataFactory
 */
fun contentDataFactory(): PolymorphicJsonAdapterFactory<ContentData> =
        PolymorphicJsonAdapterFactory.of(ContentData::class.java, ContentDataTypes.Key.apiValue)
                .withSubtype(ContentData.Photo::class.java, ContentDataTypes.Photo.apiValue)
                .withSubtype(ContentData.Gallery::class.java, ContentDataTypes.Gallery.apiValue)
                .withSubtype(ContentData.Video::class.java, ContentDataTypes.Video.apiValue)
                .withSubtype(ContentData.Audio::class.java, ContentDataTypes.Audio.apiValue)
                .withDefaultValue(ContentData.Invalid())

/**
 * TextFormat Style Adapter
 */
fun textFormatStyleAdapter(): JsonAdapter<TextFormatStyle> =
    EnumJsonAdapter.create(TextFormatStyle::class.java)
        .withUnknownFallback(null)
        .nullSafe()
