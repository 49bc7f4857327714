/*
 * Builds the card catalogs, renderer, action handler, list factory and layout configuration used
 * for card rendering. provideLayoutConfig feeds provideListFactory, and its GroupedCardRenderer
 * goes into both the compose catalog and the feed store. Catalogs are combined by wrapping them in
 * OverlayCatalog with a FeedStore, and the resulting catalog feeds provideRenderer. Every binder
 * gets the actionListener of the ComponentActionHandler passed in, so card actions reach that
 * handler.
 */
package catalog

import android.app.Application
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.compose.spacing.PrismListItemSpacingConfiguration
import app.compose.spacing.PrismListItemSpacingConfiguration.ForWindowWidthSizeClass
import app.compose.spacing.PrismListItemSpacingConfiguration.Spacing
import app.prism.layout.DefaultPrismLayoutConfiguration
import app.prism.layout.PrismLayoutConfiguration
import com.evtetec.cuento.compose.torsarex.components.createCatalog
import com.evtetec.model.core.ImageGallery
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.helper.CardComponentRenderer
import com.evtetec.prism.cards.compose.helper.DefaultComponentToComposeRender
import com.evtetec.prism.cards.compose.helper.ImageResolver
import com.evtetec.prism.cards.compose.helper.NodeComponentBinderFactory
import com.evtetec.prism.cards.compose.helper.PainterProvider
import com.evtetec.prism.cards.compose.ui.createComponentCatalog
import com.evtetec.prism.cards.compose.ui.groupBinder
import com.evtetec.prism.cards.compose.ui.EnhancedImageGalleryComponentBinder
import com.evtetec.prism.cards.compose.ui.RegularImageGalleryComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.DefaultInnerListFactory
import com.evtetec.prism.cards.compose.ui.lists.GroupedCardRenderer
import com.evtetec.prism.cards.compose.ui.lists.InnerListContainerDecorator
import com.google.common.base.Optional
import com.natgeomobile.ngmagazine.R

class CatalogModule {
  /**
   * Pairs the default catalog with the store in an OverlayCatalog instead of returning either one
   * alone.
   */
  fun provideCatalog(
    defaultCatalog: ComponentCatalog, store: ComponentCatalog.FeedStore
  ): ComponentCatalog {
    return ComponentCatalog.OverlayCatalog(defaultCatalog, store)
  }

  fun provideFeedCatalog(
    applicationCatalog: ComponentCatalog, prinoTiaStore: Optional<ComponentCatalog.FeedStore>
  ): ComponentCatalog {
    // If the Optional is absent, the application catalog is returned unchanged; otherwise it is
    // wrapped in an OverlayCatalog together with the store.
    return prinoTiaStore.orNull()?.let { ComponentCatalog.OverlayCatalog(applicationCatalog, it) }
        ?: applicationCatalog
  }

  /**
   * Each call creates a new handler, so binders share a handler only when the same instance is
   * passed to each provider.
   */
  fun provideActionHandler() = ComponentActionHandler()

  fun provideRenderer(componentCatalog: ComponentCatalog): CardComponentRenderer {
    return DefaultComponentToComposeRender(componentCatalog)
  }

  fun provideFeedStore(
    listFactory: GroupedCardRenderer, componentActionHandler: ComponentActionHandler
  ): ComponentCatalog.FeedStore {
    // Seeds a catalog with the action listener, then registers binders keyed by card detail class,
    // card format and content class.
    return createCatalog(componentActionHandler.actionListener()).apply {
      // Regular cards in the IMMERSIVE format with ImageGallery content use the regular gallery
      // binder.
      register(
          ComponentDetail.CardDetail.RegularCard::class.java,
          CardFormat.IMMERSIVE,
          ImageGallery::class.java,
          RegularImageGalleryComponentBinder(componentActionHandler.actionListener())
      )
      // Enhanced cards use the same format and content class as regular cards but get the enhanced
      // gallery binder.
      register(
          ComponentDetail.CardDetail.EnhancedCard::class.java,
          CardFormat.IMMERSIVE,
          ImageGallery::class.java,
          EnhancedImageGalleryComponentBinder(componentActionHandler.actionListener())
      )
      // Group cards in the STACKED format are registered with Any::class.java as the content
      // class. Their binder renders inner lists with the same GroupedCardRenderer used by the
      // compose catalog.
      register(
          ComponentDetail.CardDetail.GroupCard::class.java, CardFormat.STACKED, Any::class.java,
          groupBinder(
              listFactory, componentActionHandler.actionListener()
          )
      )
    }
  }

  fun provideComposeCatalog(
    listFactory: GroupedCardRenderer, componentActionHandler: ComponentActionHandler,
    nodeComponentFactory: Optional<NodeComponentBinderFactory>,
    composableColorProvider: Optional<PainterProvider>,
    composableTextStyleProvider: Optional<ImageResolver>
  ): ComponentCatalog {
    // Absent Optionals are passed on as null arguments, so createComponentCatalog receives either
    // the provided helper or null.
    return createComponentCatalog(
        listFactory = listFactory,
        nodeBinderFactory = nodeComponentFactory.orNull(),
        painterProvider = composableColorProvider.orNull(),
        imageResolver = composableTextStyleProvider.orNull(),
        actionHandler = componentActionHandler.actionListener()
    )
  }

  fun provideListFactory(layoutConfiguration: PrismLayoutConfiguration): GroupedCardRenderer {
    val zeroDp = 0.dp
    // No horizontal padding and 16dp between cells. This spacing is reused for grid items and rows
    // in both window width classes.
    val defaultSpacing = Spacing(
        horizontalPadding = PaddingValues(zeroDp),
        interCellSpacingDp = 16.dp
    )
    return DefaultInnerListFactory(
        gridConfiguration = layoutConfiguration,
        spacingConfiguration = PrismListItemSpacingConfiguration(
            compact = ForWindowWidthSizeClass(
                gridItemSpacing = defaultSpacing,
                compactItemSpacing = Spacing(
                    horizontalPadding = PaddingValues(horizontal = 20.dp),
                    interCellSpacingDp = 16.dp
                ),
                interRowSpacing = defaultSpacing
            ),
            medium = ForWindowWidthSizeClass(
                gridItemSpacing = defaultSpacing,
                compactItemSpacing = Spacing(
                    horizontalPadding = PaddingValues(horizontal = 56.dp),
                    interCellSpacingDp = 16.dp
                ),
                interRowSpacing = defaultSpacing
            )
        ),
        containerDecorator = InnerListContainerDecorator()
    )
  }

  /**
   * Column count comes from an integer resource. getDimension returns pixels, so the 16dp value
   * becomes 32f on a screen with density 2.0.
   */
  fun provideLayoutConfig(
    application: Application
  ): PrismLayoutConfiguration {
    return DefaultPrismLayoutConfiguration(
      application.resources.getInteger(R.integer.grid_size_horizontal_list),
      application.resources.getDimension(R.dimen.dp_16)
    )
  }
}
