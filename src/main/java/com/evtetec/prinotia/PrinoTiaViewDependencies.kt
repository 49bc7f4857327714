package com.evtetec.prinotia

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import com.evtetec.prinotia.dependencies.defaults.compose.NoOpContainerDecorator
import com.evtetec.prinotia.overflow.defaultOverflowMenuTitle
import com.evtetec.prinotia.view.ComponentLinkResolver
import com.evtetec.prinotia.view.RefreshTriggerSource
import com.evtetec.prinotia.view.NullLinkResolver
import com.evtetec.prinotia.view.compose.getDefaultLoadingView
import com.evtetec.cuento.compose.components.CuentoErrorView
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.compose.theme.prinotia.PrinoTiaThemeConfiguration
import com.evtetec.pinwheel.ComponentItemFactory
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.createComponentCatalog
import com.evtetec.prism.cards.compose.ui.ComposableContent
import com.evtetec.prism.cards.compose.ui.lists.CardListGroupRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.DefaultTopLevelListFactory
import com.evtetec.prism.cards.compose.ui.lists.EmptyListMarker
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import com.evtetec.prism.cards.ui.layoutmanager.DefaultPrismGroupRecyclerViewStylist
import app.compose.ComposableSection
import app.download.preference.StubComponentResolver
import dev.drewhamilton.poko.Poko
import app.feed3.PrinoTiaBinder
import app.feed3.PrinoTiaBinderImpl
import app.feed3.ImageResolver
import app.spacing.ItemSpacingDecoration
import lifecycle.NoOpLifecycle
import app.compose.spacing.PrismListItemSpacingConfiguration
import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import prism.PrismContentConfiguration
import app.prism.layout.DefaultPrismLayoutConfiguration
import app.prism.layout.ItemDecoratorFactory
import app.prism.layout.PrismItemDecoratorConfiguration
import io.reactivex.Observable
import visibility.VisibilityEventsGenerator

/**
 * Dependencies of the [PrinoTiaView]
 */
public sealed interface PrinoTiaViewDependencies {

    /**
     * Defines the dependencies for the binding version of the [PrinoTiaView]
     */
    @Poko
    public class PrinoTiaBindingViewDependencies(

        /**
         * This [ItemDecoratorFactory] for the recycler view.
         * Defaults to [DefaultPrismGroupRecyclerViewStylist]
         */
        public val recyclerViewStyling: ItemDecoratorFactory = run {
            // The same spacing decoration is shared by all three slots
            val spacingDecoration = ItemSpacingDecoration()
            /**
             * This default runs again for each instance that omits the argument, so every
             * dependencies object gets its own stylist and its own spacing decoration, shared only
             * across that object's three slots. The layout configuration of 12 and 0f matches the
             * one used by the compose top level and inner list factories below, so change all of
             * them together to keep the binding and compose feeds laid out alike.
             */
            DefaultPrismGroupRecyclerViewStylist(
                PrismItemDecoratorConfiguration(
                    spacingDecoration,
                    spacingDecoration,
                    spacingDecoration
                ),
                DefaultPrismLayoutConfiguration(12, 0f)
            )
        },

        /**
         * The top level component catalog used for looking up view holders and compose content.
         * Defaults to [createDefaultComponentCatalog]
         */
        public val parentComponentCatalog: ComponentCatalog2 = createDefaultComponentCatalog(),

        /**
         * Used for stubbing a non-prism object to be represented as a [CustomComponentType].
         */
        public val mapCustomComponent: ComponentItemFactory? = null,

        /**
         * Used for parsing intent urls to start activities.
         * Defaults to [NullLinkResolver]
         */
        public val prinoTiaIntentParser: ComponentLinkResolver = NullLinkResolver(),

        /**
         * Used to represent and renders errors within the prinotia.
         * Defaults to [PrinoTiaBinderImpl]
         */
        public val prinoTiaErrorRenderer: PrinoTiaBinder = PrinoTiaBinderImpl(),

        public val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String? = { _, _ -> null },

        public val fragmentManager: FragmentManager,

        public val savedStateRegistry: SavedStateRegistry,

        /**
         * Get the [PrinoTiaView] to refresh.
         */
        public val onDemandRefreshTrigger: RefreshTriggerSource = RefreshTriggerSource { Observable.empty() },

        /**
         * Title of the overflow menu.
         */
        public val overflowMenuTitle: (ComponentData<*>) -> String? = ::defaultOverflowMenuTitle,

        /**
         * Used for parsing component feed confirmation message
         */
        public val prinoTiaConfirmationDataMapper: ImageResolver = StubComponentResolver()
    ) : PrinoTiaViewDependencies

    /**
     * Defines the dependencies for the compose version of the [PrinoTiaView]
     */
    @Poko
    public class PrinoTiaComposeViewDependencies(

        /**
         * Any application theme that should be applied via Cuento.
         */
        public val applicationTheme: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),

        /**
         * Any custom Cuento theming, if needed, by the consumer.
         */
        public val customTheme: CustomThemeConfiguration = CustomThemeConfiguration { _, content -> content() },

        /**
         * Any Component Feed specific theming to be applied specifically to the Feed Views.
         * Defaults to [PrinoTiaThemeConfiguration]
         */
        public val themeConfiguration: PrinoTiaThemeConfiguration = PrinoTiaThemeConfiguration(),

        /**
         * List Factory used for the feed. Defaults to [DefaultTopLevelListFactory].
         */
        public val listFactory: CardListGroupRenderer = DefaultTopLevelListFactory(
            layoutConfiguration = DefaultPrismLayoutConfiguration(12, 0f),
            itemSpacingConfiguration = PrismListItemSpacingConfiguration(all = PrismListItemSpacingConfiguration.Spacing(contentPadding = defaultPaddingModifier, gutters = defaultPaddingDp)),
            contentDecorator = NoOpContainerDecorator(),
        ),

        /**
         * Lambda handler passed into the render to be called when a component uses [ComponentActionType].
         */
        public val componentActionHandler: ComponentActionHandler = ComponentActionHandler(),

        /**
         * Renderer of all the cards on the feed. Defaults to [DefaultComponentToComposeRender]
         * which accepts all base prism cards.
         */
        public val componentToComposeRender: CardComponentRenderer = DefaultComponentToComposeRender(
            componentCatalog = createComponentCatalog(
                listFactory = DefaultInnerListFactory(
                    layoutConfiguration = DefaultPrismLayoutConfiguration(12, 0f),
                    itemSpacingConfiguration = PrismListItemSpacingConfiguration(all = PrismListItemSpacingConfiguration.Spacing(contentPadding = defaultPaddingModifier, gutters = defaultPaddingDp)),
                    contentDecorator = NoOpContainerDecorator(),
                ),
                null,
                actionHandler = componentActionHandler.actionListener()
            )
        ),

        /**
         * Overrides the [PrismContentConfiguration] that the view uses.
         */
        public val overridePrismContentConfiguration: PrismContentConfiguration? = null,

        public val visibilityEventsGenerator: VisibilityEventsGenerator? = null,

        public val listScrollStateProvider: EmptyListMarker? = null,

        public val personalizationMessageFunction: (PersonalizationAction, ActionLifeCycle) -> String? = { _, _ -> null },

        public val lifecycle: Lifecycle = NoOpLifecycle(),

        public val fragmentManager: FragmentManager = object : FragmentManager() {},

        /**
         * Used for parsing intent urls to start activities.
         * Defaults to [NullLinkResolver].
         */
        public val prinoTiaIntentParser: ComponentLinkResolver = NullLinkResolver(),

        /**
         * An error view offering a retry action.
         */
        public val errorView: ComposableSection = ComposableSection { _, onRetryClick ->
            CuentoErrorView(onRetryClick = onRetryClick)
        },

        /**
         * A loading view used when loading both a new page of data, and the initial loading of the feed.
         */
        public val loadingView: ComposableContent = getDefaultLoadingView(),
    ) : PrinoTiaViewDependencies

}
