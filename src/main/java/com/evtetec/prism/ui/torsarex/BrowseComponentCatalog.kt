/*
 * Builds a component catalog that maps a card detail class, a CardFormat and a content class to a
 * TorsaRex layout and binder, then chains it with a supplied catalog. Each register call pairs
 * those three keys with a ComponentLayout whose factory builds a binder from the view it receives.
 * Immersive group cards create a fresh nested catalog for each binder, through this same function.
 * That catalog comes with a grid layout manager and one view pool, which every group built from
 * that layout shares.
 */
package com.evtetec.prism.ui.torsarex

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.core.HeroContent
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog2
import com.evtetec.prism.card.ComponentCatalog2.ChainedComponentCatalog
import com.evtetec.prism.card.ComponentDetail.CardDetail.CondensedCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.GroupCard
import com.evtetec.prism.card.ComponentDetail.CardDetail.RegularCard
import com.evtetec.prism.cards.ui.DefaultGroupCardBinder
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import app.card2.ComponentLayout
import deviceinfo.DeviceInfo
import resources.Integers
import resources.Layouts
import app.android.StringResources

/**
 * Registers TorsaRex card layouts and chains them with the given catalog.
 */
fun createComponentCatalog(
  torsaRexComponentCatalog: ComponentCatalog2,
  deviceInfo: DeviceInfo,
  stringHelper: StringResources,
  imageResourceIdProvider: ImageResourceIdProvider,
): ChainedComponentCatalog {
  val componentCatalog = ComponentCatalog2.Builder()
  // Hero content in immersive regular cards gets the lead layout, which needs device info and
  // strings.
  componentCatalog.register(
    RegularCard::class.java,
    CardFormat.IMMERSIVE,
    HeroContent::class.java,
    createCardLayoutLead(deviceInfo, stringHelper),
  )
  componentCatalog.register(
    CondensedCard::class.java,
    CardFormat.INLINE,
    SearchSuggestionContent::class.java,
    createCardLayoutSearchSuggestion(),
  )
  // This uses the same detail class and format as the suggestion entry; only the content class
  // tells the two apart.
  componentCatalog.register(
    CondensedCard::class.java,
    CardFormat.INLINE,
    SearchResultsContent::class.java,
    createCardLayoutSearchResults(),
  )
  // This is registered with Any as the content class, beside the HeroContent entry for the same
  // detail class and format.
  componentCatalog.register(
    RegularCard::class.java,
    CardFormat.IMMERSIVE,
    Any::class.java,
    createCardLayoutCondensedImmersive(stringHelper),
  )
  // Group cards use Any as the content class and get the nested-catalog group layout built below.
  componentCatalog.register(
    GroupCard::class.java,
    CardFormat.IMMERSIVE,
    Any::class.java,
    createTorsaRexCardLayoutImmersiveGroup(deviceInfo, stringHelper, imageResourceIdProvider),
  )
  // The supplied catalog is passed first and this builder second.
  return ChainedComponentCatalog(torsaRexComponentCatalog, componentCatalog)
}

// BEGIN IMMERSIVE CARD
private fun createCardLayoutCondensedImmersive(
  stringHelper: StringResources,
): ComponentLayout<RegularCard> = ComponentLayout(Layouts.condensedImmersiveCard, {
  TorsaRexBrowseImmersiveCardBinder(it, stringHelper)
})
// END IMMERSIVE CARD

// BEGIN LEAD CELL
private fun createCardLayoutLead(
  deviceInfo: DeviceInfo,
  stringHelper: StringResources,
) = ComponentLayout(Layouts.leadCard, {
  TorsaRexEntityCardBinder(it, deviceInfo, stringHelper)
})
// END LEAD CELL

// BEGIN SEARCH CELL
private fun createCardLayoutSearchResults(): ComponentLayout<CondensedCard> =
  ComponentLayout(Layouts.searchResultsCard, {
    TorsaRexBrowseCardBinder(it)
  })
// END SEARCH CELL

// BEGIN SEARCH SUGGESTION CELL
private fun createCardLayoutSearchSuggestion(): ComponentLayout<CondensedCard> =
  ComponentLayout(Layouts.searchSuggestionCard, {
    TorsaRexSearchSuggestionBinder(it)
  })
// END SEARCH SUGGESTION CELL

// BEGIN IMMERSIVE GROUP
private fun createTorsaRexCardLayoutImmersiveGroup(
  deviceInfo: DeviceInfo,
  stringHelper: StringResources,
  imageResourceIdProvider: ImageResourceIdProvider,
): ComponentLayout<GroupCard> {
  // The pool is created once per layout, outside the factory, so every group binder this layout
  // builds reuses the same pool.
  val sharedViewPool = RecyclerView.RecycledViewPool()
  return ComponentLayout(Layouts.immersiveGroupCard, {
    // Each group binder calls createComponentCatalog again, so cards inside a group see these same
    // TorsaRex entries chained onto a default catalog.
    val componentCatalog = createComponentCatalog(
      createDefaultCatalog(imageResourceIdProvider),
      deviceInfo,
      stringHelper,
      imageResourceIdProvider,
    )
    // The column count is read from an integer resource, so it follows the current device
    // configuration.
    val columnCount = it.context.resources.getInteger(Integers.gridColumnCount)
    val layoutManager = TorsaRexGridLayout(it.context, columnCount)
    // The binder receives the shared pool, the view, the nested catalog, the grid layout and the
    // image resolver.
    DefaultGroupCardBinder(sharedViewPool, it, componentCatalog, layoutManager, imageResourceIdProvider)
  })
}
// END IMMERSIVE GROUP
