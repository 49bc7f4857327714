/*
 * Builds the default component catalog, where each layout id is paired with a factory that turns a
 * view into a binder or presenter. createDefaultComponentCatalog hands one ComponentLayout per
 * card or content kind to ComponentCatalog2.DefaultComponentCatalog. Most layouts pass a
 * constructor reference, while a few use lambdas that capture the caller's image, photo, privacy
 * or link-language dependencies. The group, group placeholder and node factories call
 * createDefaultComponentCatalog again, but only when a view is bound, so building the catalog does
 * not recurse.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import app.card2.ComponentLayout
import com.evtetec.cuento.ad.display.DisplayAdBinderSourceCatalog
import com.evtetec.prism.card.ComponentCatalog2
import app.card2.CardPresenter
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.helper.NullImageResourceIdProvider
import layouts.ComponentLayoutIds
import linklanguage.LinkLanguageCallbackHandler
import webview.privacy.EmptyWebViewPrivacyConfig
import webview.privacy.WebViewPrivacyConfigProvider
import io.reactivex.Observable

/**
 * The arguments are positional, so their order must match the DefaultComponentCatalog constructor.
 * The defaults are a null image provider, a resolver that returns null for every photo, the empty
 * privacy config and no link-language handler.
 */
fun createDefaultComponentCatalog(
    imageResourceIdProvider: ImageResourceIdProvider = NullImageResourceIdProvider(),
    photoDeepLinkFactory: PhotoUriResolver = PhotoUriResolver { null },
    privacyConfiguration: WebViewPrivacyConfigProvider = EmptyWebViewPrivacyConfig,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler? = null,
): ComponentCatalog2.DefaultComponentCatalog = ComponentCatalog2.DefaultComponentCatalog(
        createCardLayoutCondensedInline(),
        createCardLayoutCondensedStacked(),
        createCardLayoutCondensedImmersive(),
        createCardLayoutRegularInline(),
        createCardLayoutRegularStacked(),
        createCardLayoutRegularImmersive(),
        createCardLayoutEnhancedInline(),
        createCardLayoutEnhancedStacked(),
        createCardLayoutEnhancedImmersive(),
        createCardLayoutGroup(imageResourceIdProvider),
        createCardLayoutGroupPlaceholder(imageResourceIdProvider),
        createCardLayoutGroupPlaceholderError(),
        createPlaceholder(),
        createLayoutTitle(),
        createLayoutBody(),
        createLayoutNode(imageResourceIdProvider),
        createLayoutWebView(privacyConfiguration, linkLanguageCallbackHandler),
        createLayoutImageView(),
        createLayoutPhoto(photoDeepLinkFactory),
        createLayoutDek(),
        createLayoutNote(),
        createLayoutPullQuote(),
        createLayoutDate(),
        createLayoutByline(),
        createLayoutAdSlot(),
        createLayoutHeading(),
    )

private fun createCardLayoutCondensedInline() = ComponentLayout(
    ComponentLayoutIds.condensedCard,
    ::CondensedCardBinder,
)

/**
 * The condensed inline, stacked and immersive variants share the same layout id and binder, so
 * they differ only by their position in the catalog's arguments.
 */
private fun createCardLayoutCondensedStacked() =
    ComponentLayout(ComponentLayoutIds.condensedCard, ::CondensedCardBinder)

private fun createCardLayoutCondensedImmersive() =
    ComponentLayout(ComponentLayoutIds.condensedCard, ::CondensedCardBinder)

/**
 * This is the only layout that passes an extra flag to its binder, so it needs a lambda instead of
 * a constructor reference.
 */
private fun createCardLayoutEnhancedInline() =
    ComponentLayout(ComponentLayoutIds.enhancedInlineCard, { EnhancedInlineCardBinder(it, true) })

private fun createCardLayoutEnhancedStacked() =
    ComponentLayout(ComponentLayoutIds.enhancedStackedCard, ::EnhancedStackedCardBinder)

private fun createCardLayoutEnhancedImmersive() =
    ComponentLayout(ComponentLayoutIds.enhancedImmersiveCard, ::ImmersiveCardBinder)

private fun createCardLayoutRegularInline() =
    ComponentLayout(ComponentLayoutIds.regularInlineCard, ::RegularInlineBinder)

private fun createCardLayoutRegularStacked() =
    ComponentLayout(ComponentLayoutIds.regularStackedCard, ::StackedCardBinder)

private fun createCardLayoutRegularImmersive() =
    ComponentLayout(ComponentLayoutIds.regularImmersiveCard, ::RegularImmersiveCardBinder)

/**
 * Each group binder gets a new nested catalog built with this image provider only. Inside group
 * cards the photo resolver, privacy config and link handler therefore fall back to their defaults,
 * even when the caller supplied others.
 */
private fun createCardLayoutGroup(imageResourceIdProvider: ImageResourceIdProvider): ComponentLayout<ComponentDetail.CardDetail.GroupCard> {
    // One pool shared by every group card binder created from this layout.
    val recyclerViewPool = RecyclerView.RecycledViewPool()
    return ComponentLayout(
        ComponentLayoutIds.groupCard,
        { view ->
            DefaultGroupCardBinder(
                recyclerViewPool,
                view,
                createDefaultComponentCatalog(imageResourceIdProvider),
                GridAwareLayoutApplier(1),
                imageResourceIdProvider,
            )
        },
    )
}

/**
 * This works like the group card but without a view pool, and it gets its own new nested catalog
 * per binder.
 */
private fun createCardLayoutGroupPlaceholder(imageResourceIdProvider: ImageResourceIdProvider) = ComponentLayout(
    ComponentLayoutIds.groupCardPlaceholder,
    { view ->
        DefaultGroupPlaceholderComponentBinder(
            view,
            createDefaultComponentCatalog(imageResourceIdProvider),
            GridAwareLayoutApplier(1),
        )
    },
)

private fun createLayoutTitle() =
    ComponentLayout(ComponentLayoutIds.title, ::TitleTextBinder)

private fun createLayoutBody() =
    ComponentLayout(ComponentLayoutIds.body, ::BodyComponentBinder)

private fun createLayoutNote() =
    ComponentLayout(ComponentLayoutIds.note, ::NoteComponentBinder)

/**
 * The placeholder error layout reuses the card title binder and takes no dependencies.
 */
private fun createCardLayoutGroupPlaceholderError() = ComponentLayout(
    ComponentLayoutIds.groupCardPlaceholderError,
    ::CardTitleBinder,
)

/**
 * Unlike the group layout, this creates a new pool for each node binder, so node binders never
 * share recycled views with one another.
 */
private fun createLayoutNode(imageResourceIdProvider: ImageResourceIdProvider) = ComponentLayout(
    ComponentLayoutIds.node,
    { view ->
        NodeComponentBinder(
            RecyclerView.RecycledViewPool(),
            view,
            createDefaultComponentCatalog(imageResourceIdProvider),
            GridAwareLayoutApplier(1),
        )
    },
)

/**
 * Both dependencies reach the web view binder unchanged. The handler is passed by name and may be
 * null.
 */
private fun createLayoutWebView(
    privacyConfiguration: WebViewPrivacyConfigProvider,
    linkLanguageCallbackHandler: LinkLanguageCallbackHandler?,
) = ComponentLayout(
    ComponentLayoutIds.webView,
    { view -> WebViewComponentBinder(view, privacyConfiguration, linkLanguageCallbackHandler = linkLanguageCallbackHandler) },
)

private fun createLayoutImageView() =
    ComponentLayout(ComponentLayoutIds.imageView, ::ImageComponentBinder)

private fun createPlaceholder() =
    ComponentLayout(ComponentLayoutIds.placeholder, ::ShimmerCardBinder)

/**
 * The caller's resolver is captured here, so photos inside nested catalogs use the default
 * resolver, which returns null.
 */
private fun createLayoutPhoto(photoDeepLinkFactory: PhotoUriResolver) =
    ComponentLayout(
        ComponentLayoutIds.photo,
        { view -> PhotoComponentBinder(view, photoDeepLinkFactory) },
    )

private fun createLayoutDek() = ComponentLayout(ComponentLayoutIds.dek, ::TextCardBinder)

private fun createLayoutPullQuote() = ComponentLayout(ComponentLayoutIds.pullQuote, ::QuoteCardBinder)

/**
 * The factory ignores its view and returns a presenter whose stream is Observable.never(). That
 * stream emits nothing and never completes, so date components produce no updates.
 */
private fun createLayoutDate() = ComponentLayout(
    ComponentLayoutIds.date,
    { CardPresenter<ComponentDetail.Standard.Date> { Observable.never() } },
)

private fun createLayoutByline() =
    ComponentLayout(ComponentLayoutIds.byline, ::BylineCardBinder)

/**
 * Each ad slot binder gets a new DisplayAdBinderSourceCatalog built from an empty list of sources.
 */
private fun createLayoutAdSlot() = ComponentLayout(
    ComponentLayoutIds.adSlot,
    { view -> AdSlotComponentBinder(view, DisplayAdBinderSourceCatalog(emptyList())) },
)

/**
 * Headings, like titles and bodies, need only the view, so a constructor reference is enough.
 */
private fun createLayoutHeading() =
    ComponentLayout(ComponentLayoutIds.heading, ::HeadingComponentBinder)
