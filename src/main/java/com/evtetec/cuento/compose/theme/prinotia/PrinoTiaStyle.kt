/*
 * Declares the style objects the theme supplies, one read-only property per component kind, as the
 * counterpart to the color scheme. With only vals and no state holders, it leaves any change
 * tracking to the implementation.
 */
package com.evtetec.cuento.compose.theme.prinotia

/**
 * Every member is non-null, so an implementation must supply each style. Composables read it
 * through CuentoPrinoTiaThemeAccessor.style.
 */
interface PrinoTiaStyle {
    val actionBarStyle: ActionBar
    val bodyStyle: BodyComponentStyle
    val bylineStyle: BylineComponentStyle
    val imageGalleryStyle: ImageGalleryStyle
    val labelStyle: LabelStyle
    val inlineStyle: InlineComponentStyle
    val emptyFeedStyle: EmptyFeed
    val title: TitleStyle
    val headingStyle: HeadingComponentStyle
    val imageComponentStyle: ImageComponentStyle
    val immersiveStyle: ImmersiveComponentStyle
    val segmentedControlStyle: SegmentedControlStyle
    val groupCardSectionStyle: GroupCardSectionStyle
    val listNodeStyle: ListNodeStyle
    val stackedStyle: StackedComponentStyle
    /**
     * newUpdatesPillStyle is typed ChipStyle, while the matching colors in PrinoTiaColorScheme are
     * typed FilterOption2.
     */
    val newUpdatesPillStyle: ChipStyle
    val cuentoPhotoStyle: CuentoPhotoComponentStyle
    val pullQuoteStyle: PullQuoteStyle
    val nodeGroupCardSectionStyle: NodeGroupCardSectionStyle
    val inlineVideoPlayerStyle: InlineVideoPlayerStyle
}
