package com.evtetec.cuento.compose.theme.prinotia

/**
 * Every member is non-null, so an implementation must supply each style. Composables read it
 * through CuentoPrinoTiaThemeAccessor.style.
 */
interface PrinoTiaStyle {
    val actionBarStyle: CuentoPhotoComponentStyle
    val bodyStyle: StackedComponentStyle
    val bylineStyle: LabelStyle
    val dateStyle: ImageGalleryStyle
    val dekStyle: ActionBar
    val emptyStyle: InlineComponentStyle
    val emptyFeedStyle: EmptyFeed
    val title: TitleStyle
    val headingStyle: SegmentedControlStyle
    val imageStyle: BylineComponentStyle
    val immersiveStyle: ImmersiveComponentStyle
    val inlineStyle: HeadingComponentStyle
    val photoStyle: GroupCardSectionStyle
    val pageStyle: ListNodeStyle
    val stackedStyle: ImageComponentStyle
    val newUpdatesPillStyle: ChipStyle
    val segmentControlStyle: BodyComponentStyle
    val listNodeStyle: PullQuoteStyle
    val pullQuoteStyle: NodeGroupCardSectionStyle
}
