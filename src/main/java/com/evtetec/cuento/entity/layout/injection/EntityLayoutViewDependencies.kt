/*
 * Defines the two kinds of input an entity layout view can be built from: a Compose variant
 * carrying theme settings and replaceable composable slots, and a view-binding variant carrying
 * only a parent component catalog. Because the base class is sealed, a when over it can cover both
 * cases exhaustively. In the Compose variant every slot except the application theme and layout
 * theme has a default, so callers override only what they need.
 */
package com.evtetec.cuento.entity.layout.injection

import app.card2.ComponentAction
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration
import com.evtetec.cuento.entity.layout.view.SectionComposableFactory
import com.evtetec.cuento.entity.layout.view.defaultEntityLayoutLoadingView
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.ComposableContent
import app.compose.ComposableSection

sealed class EntityLayoutViewDependencies {
  /**
   * The default customThemeConfiguration ignores both of its arguments and does nothing.
   * collapsingAppBarHelper stays null unless a caller supplies one.
   */
  data class EntityLayoutComposeViewDependencies(
    val applicationTheme: CuentoApplicationThemeConfiguration,
    val themeConfiguration: LayoutThemeConfiguration,
    val customThemeConfiguration: CustomThemeConfiguration = CustomThemeConfiguration { _, _ -> },
    val header: @Composable (ComponentData<*>, (ComponentAction) -> Unit) -> Unit = cardComposable,
    val title: @Composable (String) -> Unit = titleComposable,
    val collapsingAppBarHelper: SectionComposableFactory? = null,

    val errorView: ComposableSection = object : ComposableSection
    {
      // The default error slot ignores onAction and passes only the retry callback to the shared
      // error view, so retry is the only interaction it offers.
      @Composable
      public override fun render(onAction: (ComponentAction) -> Unit, onRetryClick: () -> Unit)
      {
        com.evtetec.cuento.compose.components.CuentoErrorView(onRetryClick)
      }

    },
    val loadingView: ComposableContent = defaultEntityLayoutLoadingView()
  ) : EntityLayoutViewDependencies()

  /**
   * Only the secondary constructor can be reached from outside. It delegates to the empty
   * protected constructor and then assigns the catalog, so every instance created by a caller has
   * parentComponentCatalog set before it is read.
   */
  class EntityLayoutViewBindingViewDependencies protected constructor() :
    EntityLayoutViewDependencies()
  {
    // The setter is private, so the catalog cannot be replaced after construction.
    lateinit var parentComponentCatalog: ComponentCatalog2
      private set

    constructor(parentComponentCatalog: ComponentCatalog2) : this()
    {
      this.parentComponentCatalog = parentComponentCatalog
    }

    // Equality works like a data class with a single field: two instances are equal exactly when
    // their catalogs are equal. hashCode below uses the same field so the two stay consistent.
    override fun equals(other: Any?): Boolean
    {
      if (this === other) return true
      if (other !is EntityLayoutViewBindingViewDependencies) return false
      return parentComponentCatalog == other.parentComponentCatalog
    }

    override fun hashCode(): Int = parentComponentCatalog.hashCode()

    override fun toString(): String =
      "EntityLayoutViewBindingViewDependencies(parentComponentCatalog=$parentComponentCatalog)"
  }
}
