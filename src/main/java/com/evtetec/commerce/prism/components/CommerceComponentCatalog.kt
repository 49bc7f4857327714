/*
 * Builds the commerce component catalog by filling a ComponentCatalog2.Builder with one
 * registerStandard call per data class and wrapping that builder, together with the default
 * catalog, in a ChainedComponentCatalog. Each call pairs a data class with a ComponentLayout,
 * which holds a layout id and a lambda that turns a view into a binder. The private factories
 * below each return one such ComponentLayout. Only the image factories use the ActivityHelper,
 * only the hero image reads the container configuration, and only the three group factories take
 * the catalog provider. The group lambdas call Provider.get() when they run, so the provider is
 * never queried while this builder is being filled.
 */
package com.evtetec.commerce.prism.components

import app.card2.ComponentLayout
import app.commerce.CommerceContainerConfiguration
import app.legacy.GumstickData
import app.legacy.LegacyCallToActionSuccessData
import app.legacy.LegacyDividerData
import app.legacy.LegacyEventHeroImageData
import app.legacy.LegacyGroupedCallToActionData
import app.legacy.TextActionData
import app.prism.data.ActionListData
import app.prism.data.BulletsData
import app.prism.data.CardSection
import app.prism.data.CarouselData
import app.prism.data.DividerData
import app.prism.data.EmptyCarouselData
import app.prism.data.PrismTextData
import app.prism.data.PromoTile
import app.prism.data.SectionsData
import app.prism.data.SpacerData
import com.evtetec.commerce.prism.components.binder.CardGroupComponentBinder
import com.evtetec.commerce.prism.components.binder.CarouselComponentBinder
import com.evtetec.commerce.prism.components.binder.CommerceButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.DividerComponentBinder
import com.evtetec.commerce.prism.components.binder.GroupDetailComponentBinder
import com.evtetec.commerce.prism.components.binder.InvisibleCardBinder
import com.evtetec.commerce.prism.components.binder.BulletListComponentBinder
import com.evtetec.commerce.prism.components.binder.PlainGroupComponentBinder
import com.evtetec.commerce.prism.components.binder.PrimaryButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.PrismActionListComponentBinder
import com.evtetec.commerce.prism.components.binder.PrismTextComponentBinder
import com.evtetec.commerce.prism.components.binder.SecondaryButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.SpacerComponentBinder
import com.evtetec.commerce.prism.components.binder.ToggleComponentBinder
import com.evtetec.commerce.prism.components.binder.ToggleTilesComponentBinder
import com.evtetec.commerce.prism.components.binder.image.CroppedImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.ScrimImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.SizedImageComponentBinder
import com.evtetec.commerce.prism.components.binder.image.StandardImageComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.CheckmarkComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.ColorComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.EventCardComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.GumstickComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyButtonComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyGroupedCallToActionComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyTextActionComponentBinder
import com.evtetec.commerce.prism.components.binder.legacy.LegacyTextComponentBinder
import com.evtetec.commerce.prism.components.data.ImageData
import com.evtetec.commerce.prism.components.data.legacy.LegacyButtonData
import com.evtetec.commerce.prism.components.data.legacy.LegacyTextData
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentCatalog2
import databinding.CardGroupBinding
import databinding.PlainGroupBinding
import layout.CommerceLayouts
import javax.inject.Provider

/**
 * Creates a chained component catalog, which pulls from the app's existing [defaultCatalog], and
 * adds the components that are specific to commerce.
 *
 * @param defaultCatalog The app catalog with the default components.
 * @param activityHelper Used to load images.
 * @param commerceContainerConfiguration Provides elements unique to the container.
 * @param commerceComponentCatalogProvider Passed to components that themselves contain components.
 */
fun createCommerceCatalog(
  defaultCatalog: ComponentCatalog2,
  activityHelper: ActivityHelper,
  commerceContainerConfiguration: CommerceContainerConfiguration,
  commerceComponentCatalogProvider: Provider<ComponentCatalog2>,
): ComponentCatalog2.ChainedComponentCatalog =
    ComponentCatalog2.Builder().apply {
      // empty
      registerStandard(EmptyCarouselData::class.java, createComponentLayoutDummy())

      // spacers
      registerStandard(DividerData::class.java, createComponentLayoutDivider())
      // Divider and spacer each get their own layout and binder. LegacyDividerData, registered
      // further down, is a separate class with its own layout and binder, so both divider forms
      // can be registered side by side.
      registerStandard(SpacerData::class.java, createComponentLayoutSpacer())

      // carousel and text
      registerStandard(CarouselData::class.java, createComponentLayoutCarousel())
      // PrismTextData renders into CommerceLayouts.text, the same layout LegacyTextData uses
      // below. Only the binder differs, so any change to that layout affects both kinds of text.
      registerStandard(PrismTextData::class.java, createComponentLayoutPrismText())

      // action list
      registerStandard(ActionListData::class.java, createComponentLayoutPrismActionList())
      // Action list and bullets binders take only the inflated view, so they get nothing else from
      // this file.
      registerStandard(BulletsData::class.java, createComponentLayoutPrismButtlets())

      // buttons
      registerStandard(PromoTile.Promoted::class.java, createComponentLayoutPromotedButton())
      // Each PromoTile subtype is registered as its own class with its own layout. Premium pairs
      // premium_button with the primary button binder, while Promoted above uses the secondary
      // one.
      registerStandard(PromoTile.Premium::class.java, createComponentLayoutPremiumButton())
      // Demoted tiles use CommerceButtonComponentBinder rather than the primary or secondary
      // button binder.
      registerStandard(PromoTile.Demoted::class.java, createComponentLayoutDemotedButton())

      // images
      registerStandard(ImageData.PlainImageData::class.java, createComponentLayoutIconImage(activityHelper))
      // The hero image is the only registration that takes the container configuration. Its
      // showHeroScrim flag reaches ScrimImageComponentBinder through the lambda in
      // createComponentLayoutHeroImage.
      registerStandard(ImageData.HeroImageData::class.java, createComponentLayoutHeroImage(activityHelper, commerceContainerConfiguration))
      registerStandard(ImageData.HeaderImageData::class.java, createComponentLayoutRemoteImage(activityHelper))
      // All four image registrations receive the same activityHelper instance passed into
      // createCommerceCatalog.
      registerStandard(ImageData.DefaultImageData::class.java, createComponentLayoutRegularImage(activityHelper))

      // groups
      registerStandard(CardSection.RegularCard::class.java, createComponentLayoutRegularGroup(commerceComponentCatalogProvider))
      // Card2 and HighlightedCard both bind through CardGroupBinding but use different layouts and
      // binders: card_group with GroupDetailComponentBinder, and card_highlighted_group with
      // CardGroupComponentBinder.
      registerStandard(CardSection.Card2::class.java, createComponentLayoutCardGroup(commerceComponentCatalogProvider))
      // Group registrations receive the provider itself rather than a resolved catalog, so
      // building them requests nothing from it.
      registerStandard(CardSection.HighlightedCard::class.java, createComponentLayoutCardHighlightedGroup(commerceComponentCatalogProvider))

      // toggles
      registerStandard(SectionsData.DefaultSections::class.java, createComponentLayoutToggle())
      // Both toggle kinds are SectionsData subtypes; StackedSections gets the tile layout and
      // ToggleTilesComponentBinder.
      registerStandard(SectionsData.StackedSections::class.java, createComponentLayoutToggleTiles())

      // legacy stuff
      registerStandard(LegacyDividerData::class.java, createComponentLayoutLegacyDivider())
      registerStandard(LegacyTextData::class.java, createComponentLayoutLegacyText())
      registerStandard(GumstickData::class.java, createComponentLayoutLegacyGumstick())
      registerStandard(LegacyCallToActionSuccessData::class.java, createComponentLayoutLegacyCallToActionSuccess())
      registerStandard(TextActionData::class.java, createComponentLayoutLegacyTextAction())
      // Legacy event hero images use EventCardComponentBinder and, unlike ImageData.HeroImageData,
      // get neither the ActivityHelper nor the scrim flag.
      registerStandard(LegacyEventHeroImageData::class.java, createComponentLayoutLegacyEventHeroImage())
      registerStandard(LegacyButtonData::class.java, createComponentLayoutLegacyButton())
      // This is the last registration. The builder is complete once apply returns, and only then
      // is it passed to the chained catalog.
      registerStandard(LegacyGroupedCallToActionData::class.java, createComponentLayoutLegacyGroupedCallToAction())
    }.let { builder ->
      // chains the commerce components registered above onto the default catalog
      ComponentCatalog2.ChainedComponentCatalog(
          defaultCatalog,
          builder,
      )
    }

// region ROW

private fun createComponentLayoutPromotedButton() =
    ComponentLayout<PromoTile.Promoted>(CommerceLayouts.promoted_button) { view ->
      SecondaryButtonComponentBinder(view)
    }

/**
 * Premium tiles inflate premium_button and bind with PrimaryButtonComponentBinder.
 */
private fun createComponentLayoutPremiumButton() =
    ComponentLayout<PromoTile.Premium>(CommerceLayouts.premium_button) { view ->
      PrimaryButtonComponentBinder(view)
    }

private fun createComponentLayoutDemotedButton() =
    ComponentLayout<PromoTile.Demoted>(CommerceLayouts.demoted_button) { view ->
      CommerceButtonComponentBinder(view)
    }

/**
 * Plain images use the icon_image layout with SizedImageComponentBinder, which gets activityHelper
 * for loading.
 */
private fun createComponentLayoutIconImage(activityHelper: ActivityHelper) =
    ComponentLayout<ImageData.PlainImageData>(CommerceLayouts.icon_image) { view ->
      SizedImageComponentBinder(view, activityHelper)
    }

/**
 * config.showHeroScrim is read inside the lambda, so its value is taken each time the lambda runs
 * rather than once when the catalog is built.
 */
private fun createComponentLayoutHeroImage(
    activityHelper: ActivityHelper,
    config: CommerceContainerConfiguration,
) =
    ComponentLayout<ImageData.HeroImageData>(CommerceLayouts.hero_image) { view ->
      ScrimImageComponentBinder(view, activityHelper, config.showHeroScrim)
    }

/**
 * Header images go to the remote_image layout and are bound by CroppedImageComponentBinder.
 */
private fun createComponentLayoutRemoteImage(activityHelper: ActivityHelper) =
    ComponentLayout<ImageData.HeaderImageData>(CommerceLayouts.remote_image) { view ->
      CroppedImageComponentBinder(view, activityHelper)
    }

private fun createComponentLayoutRegularImage(activityHelper: ActivityHelper) =
    ComponentLayout<ImageData.DefaultImageData>(CommerceLayouts.regular_image) { view ->
      StandardImageComponentBinder(view, activityHelper)
    }

// endregion

// region BLOCK

private fun createComponentLayoutCardGroup(catalog: Provider<ComponentCatalog2>) =
    ComponentLayout<CardSection.Card2>(CommerceLayouts.card_group) { view ->
      GroupDetailComponentBinder(CardGroupBinding.bind(view), catalog.get())
    }

/**
 * HighlightedCard reuses CardGroupBinding, so card_highlighted_group must contain every view that
 * CardGroupBinding.bind looks up. catalog.get() is deferred until the lambda runs, and the binder
 * uses whatever catalog the provider returns at that point for nested components.
 */
private fun createComponentLayoutCardHighlightedGroup(catalog: Provider<ComponentCatalog2>) =
    ComponentLayout<CardSection.HighlightedCard>(CommerceLayouts.card_highlighted_group) { view ->
      CardGroupComponentBinder(CardGroupBinding.bind(view), catalog.get())
    }

/**
 * PlainGroupBinding.bind expects a view inflated from regular_group. Each group binding class
 * must stay paired with its own layout, or bind throws when the views it requires are absent.
 */
private fun createComponentLayoutRegularGroup(catalog: Provider<ComponentCatalog2>) =
    ComponentLayout<CardSection.RegularCard>(CommerceLayouts.regular_group) { view ->
      PlainGroupComponentBinder(PlainGroupBinding.bind(view), catalog.get())
    }

// endregion

// region

private fun createComponentLayoutCarousel() =
    ComponentLayout<CarouselData>(CommerceLayouts.carousel) { view ->
      CarouselComponentBinder(view)
    }

/**
 * DefaultSections maps to the toggle layout with ToggleComponentBinder; only StackedSections uses
 * the tile variant.
 */
private fun createComponentLayoutToggle() =
    ComponentLayout<SectionsData.DefaultSections>(CommerceLayouts.toggle) { view ->
      ToggleComponentBinder(view)
    }

private fun createComponentLayoutToggleTiles() =
    ComponentLayout<SectionsData.StackedSections>(CommerceLayouts.toggle_tiles) { view ->
      ToggleTilesComponentBinder(view)
    }

/**
 * EmptyCarouselData maps to the dummy layout and is bound by InvisibleCardBinder.
 */
private fun createComponentLayoutDummy() =
    ComponentLayout<EmptyCarouselData>(CommerceLayouts.dummy) { view ->
      InvisibleCardBinder(view)
    }

/**
 * DividerData uses the divider layout, distinct from legacy_divider used by LegacyDividerData.
 */
private fun createComponentLayoutDivider() =
    ComponentLayout<DividerData>(CommerceLayouts.divider) { view ->
      DividerComponentBinder(view)
    }

private fun createComponentLayoutSpacer() =
    ComponentLayout<SpacerData>(CommerceLayouts.spacer) { view ->
      SpacerComponentBinder(view)
    }

/**
 * Shares CommerceLayouts.text with createComponentLayoutLegacyText; PrismTextComponentBinder is
 * the only difference.
 */
private fun createComponentLayoutPrismText() =
    ComponentLayout<PrismTextData>(CommerceLayouts.text) { view ->
      PrismTextComponentBinder(view)
    }

private fun createComponentLayoutPrismActionList() =
    ComponentLayout<ActionListData>(CommerceLayouts.prism_action_list) { view ->
      PrismActionListComponentBinder(view)
    }

/**
 * The data type, the function name and the layout name are spelled differently (BulletsData,
 * Buttlets, prism_buttlets). The layout reference must match the CommerceLayouts entry exactly as
 * written.
 */
private fun createComponentLayoutPrismButtlets() =
    ComponentLayout<BulletsData>(CommerceLayouts.prism_buttlets) { view ->
      BulletListComponentBinder(view)
    }

// endregion

private fun createComponentLayoutLegacyEventHeroImage() =
    ComponentLayout<LegacyEventHeroImageData>(CommerceLayouts.legacy_event_hero_image) { view -> EventCardComponentBinder(view) }

/**
 * Legacy dividers bind with ColorComponentBinder on legacy_divider, separate from the divider
 * layout that DividerData uses.
 */
private fun createComponentLayoutLegacyDivider() =
    ComponentLayout<LegacyDividerData>(CommerceLayouts.legacy_divider) { view -> ColorComponentBinder(view) }

/**
 * Same CommerceLayouts.text layout as createComponentLayoutPrismText; LegacyTextComponentBinder
 * must work with the views that layout provides.
 */
private fun createComponentLayoutLegacyText() =
    ComponentLayout<LegacyTextData>(CommerceLayouts.text) { view -> LegacyTextComponentBinder(view) }

/**
 * GumstickData comes from app.legacy and binds on its own legacy_gumstick layout.
 */
private fun createComponentLayoutLegacyGumstick() =
    ComponentLayout<GumstickData>(CommerceLayouts.legacy_gumstick) { view -> GumstickComponentBinder(view) }

/**
 * Success data for a call to action is bound by CheckmarkComponentBinder on
 * legacy_call_to_action_success.
 */
private fun createComponentLayoutLegacyCallToActionSuccess() =
    ComponentLayout<LegacyCallToActionSuccessData>(CommerceLayouts.legacy_call_to_action_success) { view -> CheckmarkComponentBinder(view) }

/**
 * TextActionData has no Legacy prefix but is imported from app.legacy and bound on
 * legacy_text_action.
 */
private fun createComponentLayoutLegacyTextAction() =
    ComponentLayout<TextActionData>(CommerceLayouts.legacy_text_action) { view -> LegacyTextActionComponentBinder(view) }

/**
 * LegacyButtonData, like LegacyTextData, comes from this module's data.legacy package, while the
 * other legacy data classes come from app.legacy.
 */
private fun createComponentLayoutLegacyButton() =
    ComponentLayout<LegacyButtonData>(CommerceLayouts.legacy_button) { view -> LegacyButtonComponentBinder(view) }

/**
 * The grouped call-to-action binder takes only the view, unlike the card group binders, which also
 * get a catalog for nested components.
 */
private fun createComponentLayoutLegacyGroupedCallToAction() =
    ComponentLayout<LegacyGroupedCallToActionData>(CommerceLayouts.legacy_grouped_call_to_action) { view -> LegacyGroupedCallToActionComponentBinder(view) }
