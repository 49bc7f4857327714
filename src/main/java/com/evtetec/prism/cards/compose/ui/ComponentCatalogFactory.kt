/*
 * Builds the root component catalog by pairing each component detail type with the binder that
 * renders it. Each private factory constructs one binder, and most of them receive the caller's
 * action handler. createComponentCatalog calls every factory once and hands the results to
 * ComponentCatalog.Root, so all binders in one catalog share the same handler, list renderer and
 * providers. Optional providers get defaults in the parameter list. The node binder can be
 * replaced through a caller-supplied factory.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.card2.ComponentAction
import providers.ColorProvider
import app.card.ComponentDetailMapper
import app.card.StandardDetailMapper
import app.compose.spacing.PrismListItemSpacingConfiguration
import badge.BadgeConfigurationProvider
import badge.ViewConfigurationProvider
import com.evtetec.cuento.ad.display.DisplayAdBinderSourceCatalog
import com.evtetec.model.core.Photo2 as Photo
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.ImageResolver
import com.evtetec.prism.cards.compose.helper.NodeComponentBinderFactory
import com.evtetec.prism.cards.compose.helper.PainterProvider
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeFooterFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultNodeHeaderFactory
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.ui.PhotoUriResolver
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.helper.NullImageResourceIdProvider
import ui.card.StackCardComponent2 as StackCardComponent
import webview.privacy.EmptyWebViewPrivacyConfig
import webview.privacy.WebViewPrivacyConfigProvider

/**
 * The three condensed binders all take CondensedCard details. The regular and enhanced binders
 * below come in the same three-way pattern, and the catalog slot a binder fills decides which
 * layout a card gets.
 */
private fun condensedInlineBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> =
    CondensedInlineComponentBinder(actionHandler)

private fun condensedStackedBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> =
    CondensedStackedComponentBinder(actionHandler)

private fun condensedBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.CondensedCard> =
    CondensedComponentBinder(actionHandler)

private fun regularInlineBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> =
    RegularInlineComponentBinder(actionHandler)

private fun regularStackedBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> =
    RegularStackedComponentBinder(actionHandler)

private fun regularImmersiveBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.RegularCard> =
    RegularImmersiveComponentBinder(actionHandler)

private fun enhancedInlineBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> =
    EnhancedInlineComponentBinder(actionHandler)

private fun enhancedStackedBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> =
    EnhancedStackedComponentBinder(actionHandler)

private fun enhancedImmersiveBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.EnhancedCard> =
    EnhancedImmersiveComponentBinder(actionHandler)

/**
 * Public and composite: the list renderer is passed through so the group binder can lay out the
 * cards inside a group.
 */
fun groupBinder(
    listFactory: GroupedCardRenderer,
    actionHandler: (ComponentAction) -> Unit,
): ComponentBinder.CompositeBinder<ComponentDetail.CardDetail.GroupCard> = GroupComponentBinder(listFactory, actionHandler)

private fun groupPlaceholderBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard> =
    GroupPlaceholderComponentBinder(actionHandler)

private fun groupPlaceholderErrorBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.GroupPlaceholderCard.ErrorCard> =
    GroupPlaceholderErrorComponentBinder(actionHandler)

/**
 * The parameter order differs from the constructor's. The mapper goes first and the handler second
 * when the binder is built.
 */
fun stackCardBinder(
    actionHandler: (ComponentAction) -> Unit,
    composableViewConfigurationProvider: ComponentDetailMapper,
): ComponentBinder.CompositeBinder<StackCardComponent> = StackCardComponentBinder(composableViewConfigurationProvider, actionHandler)

fun stackBinder(): ComponentBinder.CompositeBinder<ComponentDetail.Standard.Stack> = StackComponentBinder()

/** Color provider for badges that relies on the interface's own behavior. */
private object DefaultColorProvider : ColorProvider

/**
 * Each call builds a new ComposeCardsUiModule, while the colour provider is the single shared
 * object declared above.
 */
fun badgeBinder(provider: StandardDetailMapper): ComponentBinder.StandardBinder<ComponentDetail.Standard.BadgeComponent> =
    BadgeComponentBinder(provider, ComposeCardsUiModule(), DefaultColorProvider)

private fun placeholderBinder(): ComponentBinder.StandardBinder<ComponentDetail.CardDetail.PlaceholderCard> = PlaceholderComponentBinder()

private fun titleBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.Title> = TitleComponentBinder()

/**
 * The painter provider and image resolver may be null and are passed through as they are. The
 * constructor takes them before the action handler.
 */
private fun bodyBinder(
    actionHandler: (ComponentAction) -> Unit,
    painterProvider: PainterProvider?,
    imageResolver: ImageResolver?,
): ComponentBinder.StandardBinder<ComponentDetail.Standard.Body> = BodyComponentBinder(painterProvider, imageResolver, actionHandler)

/**
 * Fallback node binder with a default header factory and footer factory. createComponentCatalog
 * uses it when no node factory is given or the factory returns null.
 */
private fun nodeBinder(
    listFactory: GroupedCardRenderer,
    imageResourceIdProvider: ImageResourceIdProvider,
    actionHandler: (ComponentAction) -> Unit,
): ComponentBinder.CompositeBinder<ComponentDetail.Standard.Node> = NodeComponentBinder(
    listFactory = listFactory,
    headerFactory = DefaultNodeHeaderFactory(imageResourceIdProvider),
    footerFactory = DefaultNodeFooterFactory(),
    actionHandler = actionHandler,
)

/**
 * Returns the concrete binder type rather than a ComponentBinder interface type.
 */
private fun segmentedControlBinder(
    imageResourceIdProvider: ImageResourceIdProvider,
    actionHandler: (ComponentAction) -> Unit,
): SegmentedControlComponentBinder = SegmentedControlComponentBinder(
    imageResourceIdProvider = imageResourceIdProvider,
    actionHandler = actionHandler,
)

/**
 * Gets no action handler, unlike the node binder.
 */
private fun listNodeBinder(imageResourceIdProvider: ImageResourceIdProvider): ComponentBinder.CompositeBinder<ComponentDetail.Standard.ListNode> =
    ListNodeComponentBinder(imageResourceIdProvider)

/**
 * The action handler is passed by name, so it does not depend on its position in the constructor.
 */
private fun webViewBinder(
    privacyConfiguration: WebViewPrivacyConfigProvider,
    actionHandler: (ComponentAction) -> Unit,
): ComponentBinder.StandardBinder<ComponentDetail.Standard.WebView> = WebViewComponentBinder(privacyConfiguration, actionHandler = actionHandler)

private fun imageBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.Standard.Image> =
    ImageComponentBinder(actionHandler)

/**
 * Default link resolver for photos: it yields null for every photo.
 */
private fun defaultPhotoDeepLink(photo: Photo): Uri? = null

private fun photoBinder(
    actionHandler: (ComponentAction) -> Unit,
    photoUriResolver: PhotoUriResolver,
): ComponentBinder.StandardBinder<ComponentDetail.Standard.Photo> = PhotoComponentBinder(photoUriResolver, actionHandler)

/**
 * This binder and the pull quote, date and byline binders below take no dependencies at all.
 */
private fun dekBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.Dek> = DekComponentBinder()

private fun noteBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.Standard.Note> =
    NoteComponentBinder(actionHandler)

private fun pullQuoteBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.PullQuote> = PullQuoteComponentBinder()

private fun dateBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.Date> = DateComponentBinder()

private fun bylineBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.Byline> = BylineComponentBinder()

/**
 * The display ad source catalog is built from an empty list, so this factory registers no ad
 * binder sources.
 */
private fun adSlotBinder(): ComponentBinder.StandardBinder<ComponentDetail.Standard.AdSlot> =
    AdSlotComponentBinder(DisplayAdBinderSourceCatalog(emptyList()))

private fun headingBinder(actionHandler: (ComponentAction) -> Unit): ComponentBinder.StandardBinder<ComponentDetail.Standard.Heading> =
    HeadingComponentBinder(actionHandler)

/**
 * Both spacing entries are the same: no content padding and an 8dp gutter. A change to one
 * does not apply to the other.
 */
private fun flowBinder(): ComponentBinder.CompositeBinder<ComponentDetail.Standard.Flow> = FlowComponentBinder(
    itemSpacingConfiguration = PrismListItemSpacingConfiguration(
        PrismListItemSpacingConfiguration.Spacing(
            contentPadding = PaddingValues(),
            gutters = 8.dp,
        ),
        PrismListItemSpacingConfiguration.Spacing(
            contentPadding = PaddingValues(),
            gutters = 8.dp,
        ),
    ),
)

/**
 * Every call builds fresh binders, so two catalogs never share binder instances. The defaults for
 * the image resource provider, view configuration mapper and badge mapper are also created anew on
 * each call. listFactory is shared by the group and node binders, and imageResourceIdProvider by
 * the node, list node and segmented control binders. For node, the safe call followed by the elvis
 * operator picks the factory's binder only when nodeBinderFactory is non-null and returns a
 * non-null binder; otherwise the default node binder is used.
 */
fun createComponentCatalog(
    listFactory: GroupedCardRenderer,
    nodeBinderFactory: NodeComponentBinderFactory?,
    photoDeepLinkFactory: PhotoUriResolver = PhotoUriResolver(::defaultPhotoDeepLink),
    privacyConfiguration: WebViewPrivacyConfigProvider = EmptyWebViewPrivacyConfig,
    imageResourceIdProvider: ImageResourceIdProvider = NullImageResourceIdProvider(),
    painterProvider: PainterProvider? = null,
    imageResolver: ImageResolver? = null,
    composableViewConfigurationProvider: ComponentDetailMapper = ViewConfigurationProvider(),
    badgeConfigurationProvider: StandardDetailMapper = BadgeConfigurationProvider(),
    actionHandler: (ComponentAction) -> Unit,
): ComponentCatalog =
    ComponentCatalog.Root(
        condensedInline = condensedInlineBinder(actionHandler),
        condensedStacked = condensedStackedBinder(actionHandler),
        condensed = condensedBinder(actionHandler),
        regularInline = regularInlineBinder(actionHandler),
        regularStacked = regularStackedBinder(actionHandler),
        regularImmersive = regularImmersiveBinder(actionHandler),
        enhancedInline = enhancedInlineBinder(actionHandler),
        enhancedStacked = enhancedStackedBinder(actionHandler),
        enhancedImmersive = enhancedImmersiveBinder(actionHandler),
        group = groupBinder(listFactory, actionHandler),
        groupPlaceholder = groupPlaceholderBinder(actionHandler),
        groupPlaceholderError = groupPlaceholderErrorBinder(actionHandler),
        stackCard = stackCardBinder(actionHandler, composableViewConfigurationProvider),
        stack = stackBinder(),
        badge = badgeBinder(badgeConfigurationProvider),
        placeholder = placeholderBinder(),
        title = titleBinder(),
        body = bodyBinder(actionHandler, painterProvider, imageResolver),
        node = nodeBinderFactory
            ?.createBinder(listFactory, imageResourceIdProvider, actionHandler)
            ?: nodeBinder(listFactory, imageResourceIdProvider, actionHandler),
        listNode = listNodeBinder(imageResourceIdProvider),
        webView = webViewBinder(privacyConfiguration, actionHandler),
        image = imageBinder(actionHandler),
        photo = photoBinder(actionHandler, photoDeepLinkFactory),
        dek = dekBinder(),
        note = noteBinder(actionHandler),
        pullQuote = pullQuoteBinder(),
        date = dateBinder(),
        byline = bylineBinder(),
        adSlot = adSlotBinder(),
        heading = headingBinder(actionHandler),
        segmentedControl = segmentedControlBinder(imageResourceIdProvider, actionHandler),
        flow = flowBinder(),
    )
