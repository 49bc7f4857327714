/*
 * Holds the theme's fixed values: two component styles, each built from its own typography, and a
 * light and a dark TorsaRexColorScheme. Shared private sub-schemes are declared first and feed
 * both palettes. The dark palette is assembled inside run from copies of them with selected fields
 * swapped, plus fresh schemes where every color differs. All values are computed once, on first
 * access to the object, and every caller shares them.
 */
package com.evtetec.cuento.compose.torsarex.theme.custom

import androidx.compose.ui.graphics.Color
import app.cuento.style.BackgroundContentColor
import app.cuento.style.ButtonColor
import app.cuento.style.InputFieldColor
import app.cuento.style.InteractiveColor
import app.feed.style.IssueColorScheme
import app.feed.style.LibraryColorScheme
import app.feed.style.MagazineActionIconColorScheme
import app.feed.style.MagazineBottomSheetColorScheme
import app.feed.style.AlmeTroLeadColorScheme
import app.feed.style.MagazineFeedLeadColorScheme
import app.feed.style.OfflineErrorColorScheme
import app.feed.style.ShimmerLoadingColorScheme
import search.SearchHeaderColorScheme
import app.style.GroupCardColorScheme
import app.style.LeadCardColorScheme
import torsarex.topic.TorsaRexTopicLeadColorScheme
import palette.ColorPalette
import palette.LargeTypography
import palette.SmallTypography

/**
 * Property initializers run in declaration order, which is why the private sub-schemes sit above
 * the two palettes that read them.
 */
internal object TorsaRexThemeValues {

    /**
     * Built from LargeTypography, whereas regularStyle below is a TorsaRexRegularStyle built from
     * SmallTypography, so the two styles read from different typography instances.
     */
    val colorTokens = TorsaRexCompactComponentTheme(LargeTypography())

    val regularStyle = TorsaRexRegularStyle(SmallTypography())

    /**
     * Despite its name this is a MagazineFeedLeadColorScheme. The dark palette uses a copy that
     * replaces only bottomSheetColorScheme, so title, metadata and action colors are the same in
     * light and dark.
     */
    private val typography = MagazineFeedLeadColorScheme(
        title = ColorPalette.white,
        metaData = ColorPalette.mist,
        actionText = ColorPalette.white,
        actionIcon = MagazineActionIconColorScheme(
            ColorPalette.white,
            ColorPalette.snow,
            ColorPalette.white
        ),
        bottomSheetColorScheme = MagazineBottomSheetColorScheme(
            ColorPalette.white,
            ColorPalette.black,
            ColorPalette.blush,
            colorDivider = ColorPalette.mist,
            dragHandleColor = ColorPalette.mist,
        ),
    )

    /**
     * An AlmeTroLeadColorScheme shared the same way: the dark copy swaps only the bottom sheet and
     * keeps background, title, metadata, action and disclaimer colors.
     */
    private val largeTypography = AlmeTroLeadColorScheme(
        background = ColorPalette.mist,
        title = ColorPalette.white,
        metadata = ColorPalette.mist,
        actionIcon = MagazineActionIconColorScheme(
            ColorPalette.white,
            ColorPalette.snow,
            ColorPalette.white
        ),
        actionText = ColorPalette.white,
        disclaimerText = ColorPalette.mist,
        bottomSheetColorScheme = MagazineBottomSheetColorScheme(
            ColorPalette.white,
            ColorPalette.black,
            ColorPalette.blush,
            colorDivider = ColorPalette.mist,
            dragHandleColor = ColorPalette.mist,
        )
    )

    /**
     * Passed as homeLeadCard to both palettes without a copy, so any change here affects light and
     * dark alike.
     */
    private val cornerShapes = LeadCardColorScheme(
        title = ColorPalette.white,
        metaData = ColorPalette.mist
    )

    /**
     * The dark palette copies this and changes only background and footerButton; title and
     * description stay the same in both.
     */
    private val elevation = GroupCardColorScheme(
        title = ColorPalette.white,
        description = ColorPalette.mist,
        background = ColorPalette.ivory,
        footerButton = ColorPalette.black
    )

    /**
     * Passed as topicLeadCard to both palettes unchanged.
     */
    private val motion = TorsaRexTopicLeadColorScheme(
        title = ColorPalette.white,
        secondary = ColorPalette.white
    )

    /**
     * Sub-schemes used only by this palette, such as recent issue, library, search header, offline
     * error and shimmer, are built inline. The shared ones come from the private values above.
     */
    val lightColorScheme = TorsaRexColorScheme(
        magazineFeedLead = typography,
        magazineRecentIssue = IssueColorScheme(
            title = ColorPalette.black,
            issueDate = ColorPalette.paleBlue
        ),
        almeTroLeadColorScheme = largeTypography,
        library = LibraryColorScheme(
            divider = ColorPalette.linen
        ),
        homeGroupCard = elevation,
        homeLeadCard = cornerShapes,
        searchHeaderComponent = SearchHeaderColorScheme(
            background = ColorPalette.white,
            searchBar = InputFieldColor(
                inputFieldBackground = ColorPalette.white,
                inputFieldHint = ColorPalette.lightGray,
                inputFieldText = ColorPalette.black,
                inputFieldCursor = ColorPalette.black,
                inputFieldIcon = ColorPalette.black,
                inputFieldBorder = ColorPalette.paleBlue
            )
        ),
        topicLeadCard = motion,
        offlineError = OfflineErrorColorScheme(
            title = ColorPalette.black,
            body = ColorPalette.paleBlue,
            icon = ColorPalette.black,
            button = ButtonColor(
                borderColor = Color.Unspecified,
                content = InteractiveColor(
                    enabled = BackgroundContentColor(
                        background = ColorPalette.black,
                        content = Color.Unspecified
                    )
                )
            )
        ),
        shimmerLoading = ShimmerLoadingColorScheme(
            viewBackground = ColorPalette.pearl,
            gradientColors = ColorPalette.gradientStopsLight,
            heroBackground = ColorPalette.white,
            cardBackground = ColorPalette.opaqueB,
            groupBackground = ColorPalette.white,
        ),
    )

    // The dark scheme reuses the light discover and countdown schemes unchanged.
    val darkColorScheme = run {
        // The first three positional bottom-sheet colors change from white, black, blush to black,
        // white, snow. Divider and drag handle change from mist to white.
        val darkTypography = typography.copy(
            bottomSheetColorScheme = MagazineBottomSheetColorScheme(
                ColorPalette.black,
                ColorPalette.white,
                ColorPalette.snow,
                colorDivider = ColorPalette.white,
                dragHandleColor = ColorPalette.white,
            )
        )
        // Title and date move from black and paleBlue to white and mist.
        val issue = IssueColorScheme(
            title = ColorPalette.white,
            issueDate = ColorPalette.mist
        )
        // Uses exactly the same bottom-sheet values as darkTypography, so both lead components
        // show matching sheets in dark mode; keeping them in step means editing both.
        val darkLargeTypography = largeTypography.copy(
            bottomSheetColorScheme = MagazineBottomSheetColorScheme(
                ColorPalette.black,
                ColorPalette.white,
                ColorPalette.snow,
                colorDivider = ColorPalette.white,
                dragHandleColor = ColorPalette.white,
            )
        )
        // The divider changes from linen to paleBlue.
        val library = LibraryColorScheme(
            divider = ColorPalette.paleBlue
        )
        val darkElevation = elevation.copy(
            background = ColorPalette.ocean,
            footerButton = ColorPalette.white
        )
        // Unlike the light header, background and input border share one color, steel. The hint
        // changes from lightGray to gray, and text, cursor and icon turn white.
        val signIn = SearchHeaderColorScheme(
            background = ColorPalette.steel,
            searchBar = InputFieldColor(
                inputFieldBackground = ColorPalette.steel,
                inputFieldHint =  ColorPalette.gray,
                inputFieldText = ColorPalette.white,
                inputFieldCursor = ColorPalette.white,
                inputFieldIcon = ColorPalette.white,
                inputFieldBorder = ColorPalette.steel
            )
        )
        // Button border and content keep the same Color.Unspecified values as the light scheme; only the
        // background colors invert.
        val networkConnectivity = OfflineErrorColorScheme(
            title = ColorPalette.white,
            body = ColorPalette.mist,
            icon = ColorPalette.white,
            button = ButtonColor(
                borderColor = Color.Unspecified,
                content = InteractiveColor(
                    enabled = BackgroundContentColor(
                        background = ColorPalette.white,
                        content = Color.Unspecified
                    )
                )
            )
        )
        // Every shimmer color differs from the light scheme, including the gradient stop set.
        val shimmerLoading = ShimmerLoadingColorScheme(
            viewBackground = ColorPalette.tint,
            gradientColors = ColorPalette.gradientStopsDark,
            heroBackground = ColorPalette.shimmerForegroundDark,
            cardBackground = ColorPalette.shimmerSecondaryDark,
            groupBackground = ColorPalette.black,
        )
        // Fills the same slots in the same order as the light palette, so comparing the two shows
        // which sub-schemes differ.
        TorsaRexColorScheme(
            magazineFeedLead = darkTypography,
            magazineRecentIssue = issue,
            almeTroLeadColorScheme = darkLargeTypography,
            library = library,
            homeGroupCard = darkElevation,
            homeLeadCard = cornerShapes,
            searchHeaderComponent = signIn,
            topicLeadCard = motion,
            offlineError = networkConnectivity,
            shimmerLoading = shimmerLoading,
        )
    }
}
