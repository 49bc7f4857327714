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
import app.home.style.HomeLeadCardColorScheme
import app.style.GroupCardColorScheme
import app.style.LeadCardColorScheme
import torsarex.topic.TorsaRexTopicLeadColorScheme
import palette.ColorPalette
import palette.LargeTypography
import palette.SmallTypography

/**
 * Compact style is built from LargeTypography and regular style from SmallTypography. Object
 * properties initialise top to bottom, so every private scheme must stay above the public schemes
 * that read it.
 */
internal object TorsaRexThemeValues {

    val colorTokens = TorsaRexCompactComponentTheme(LargeTypography())

    val regularStyle = TorsaRexRegularStyle(SmallTypography())

    /**
     * Home feed scheme shared by both themes: light uses it directly and dark copies it, replacing
     * only bottomSheet, so other edits here reach dark too.
     */
    private val typography = MagazineFeedLeadColorScheme(
        background = ColorPalette.white,
        cardPlaceholder = ColorPalette.mist,
        footerBackground = ColorPalette.white,
        feedActionIcon = MagazineActionIconColorScheme(
            ColorPalette.white,
            ColorPalette.snow,
            ColorPalette.white
        ),
        bottomSheet = MagazineBottomSheetColorScheme(
            ColorPalette.white,
            ColorPalette.black,
            ColorPalette.blush,
            placeholderColorStart = ColorPalette.mist,
            placeholderColorEnd = ColorPalette.mist,
        ),
    )

    /**
     * Magazine details scheme; like the home scheme, dark copies it and swaps only bottomSheet.
     */
    private val largeTypography = AlmeTroLeadColorScheme(
        background = ColorPalette.mist,
        cardPlaceholder = ColorPalette.white,
        footerBackground = ColorPalette.mist,
        feedActionIcon = MagazineActionIconColorScheme(
            ColorPalette.white,
            ColorPalette.snow,
            ColorPalette.white
        ),
        bottomSheetBackdrop = ColorPalette.white,
        topBarTitle = ColorPalette.mist,
        bottomSheet = MagazineBottomSheetColorScheme(
            ColorPalette.white,
            ColorPalette.black,
            ColorPalette.blush,
            placeholderColorStart = ColorPalette.mist,
            placeholderColorEnd = ColorPalette.mist,
        )
    )

    /**
     * Discover scheme, passed unchanged to both light and dark.
     */
    private val cornerShapes = LeadCardColorScheme(
        leadBackground = ColorPalette.white,
        groupBackground = ColorPalette.mist
    )

    /**
     * Subscriber scheme; dark keeps its lead and group backgrounds and overrides the header and
     * footer button.
     */
    private val elevation = GroupCardColorScheme(
        leadBackground = ColorPalette.white,
        groupBackground = ColorPalette.mist,
        backgroundHeader = ColorPalette.ivory,
        footerButton = ColorPalette.black
    )

    /**
     * Countdown scheme, identical in both themes.
     */
    private val motion = TorsaRexTopicLeadColorScheme(
        imageGradientOne = ColorPalette.white,
        imageGradientTwo = ColorPalette.white
    )

    val lightColorScheme = TorsaRexColorScheme(
        homeColorScheme = typography,
        issueColorScheme = IssueColorScheme(
            background = ColorPalette.black,
            header = ColorPalette.paleBlue
        ),
        magazineColorScheme = largeTypography,
        libraryColorScheme = LibraryColorScheme(
            toolbar = ColorPalette.linen
        ),
        subscriberColorScheme = elevation,
        discoverColorScheme = cornerShapes,
        signInColorScheme = HomeLeadCardColorScheme(
            placeholderColor = ColorPalette.white,
            inputColorScheme = InputFieldColor(
                selectedBorderColor = ColorPalette.white,
                unselectedBorderColor = ColorPalette.lightGray,
                backgroundColor = ColorPalette.black,
                textColor = ColorPalette.black,
                caretColor = ColorPalette.black,
                errorIconColor = ColorPalette.paleBlue
            )
        ),
        countdownColorScheme = motion,
        networkConnectivityScheme = OfflineErrorColorScheme(
            background = ColorPalette.black,
            headerImage = ColorPalette.paleBlue,
            titleText = ColorPalette.black,
            button = ButtonColor(
                borderColor = Color.Unspecified,
                interactiveColorScheme = InteractiveColor(
                    enabled = BackgroundContentColor(
                        backgroundColor = ColorPalette.black,
                        contentColor = Color.Unspecified
                    )
                )
            )
        ),
        shimmerColorScheme = ShimmerLoadingColorScheme(
            background = ColorPalette.pearl,
            gradientColors = ColorPalette.gradientStopsLight,
            foreground = ColorPalette.white,
            gradientColors2 = ColorPalette.opaqueB,
            frame = ColorPalette.white,
        ),
    )

    // The dark scheme reuses the light discover and countdown schemes unchanged.
    val darkColorScheme = run {
        // Bottom sheet arguments invert the light ones: black and white trade places and snow
        // replaces blush.
        val darkTypography = typography.copy(
            bottomSheet = MagazineBottomSheetColorScheme(
                ColorPalette.black,
                ColorPalette.white,
                ColorPalette.snow,
                placeholderColorStart = ColorPalette.white,
                placeholderColorEnd = ColorPalette.white,
            )
        )
        val issue = IssueColorScheme(
            background = ColorPalette.white,
            header = ColorPalette.mist
        )
        val darkLargeTypography = largeTypography.copy(
            bottomSheet = MagazineBottomSheetColorScheme(
                ColorPalette.black,
                ColorPalette.white,
                ColorPalette.snow,
                placeholderColorStart = ColorPalette.white,
                placeholderColorEnd = ColorPalette.white,
            )
        )
        val library = LibraryColorScheme(
            toolbar = ColorPalette.paleBlue
        )
        // Only the header background and footer button change; leadBackground and groupBackground
        // stay white and mist.
        val darkElevation = elevation.copy(
            backgroundHeader = ColorPalette.ocean,
            footerButton = ColorPalette.white
        )
        val signIn = HomeLeadCardColorScheme(
            placeholderColor = ColorPalette.steel,
            inputColorScheme = InputFieldColor(
                selectedBorderColor = ColorPalette.steel,
                unselectedBorderColor =  ColorPalette.gray,
                backgroundColor = ColorPalette.white,
                textColor = ColorPalette.white,
                caretColor = ColorPalette.white,
                errorIconColor = ColorPalette.steel
            )
        )
        // Button border and content keep the same Color.Unspecified values as the light scheme; only the
        // background colors invert.
        val networkConnectivity = OfflineErrorColorScheme(
            background = ColorPalette.white,
            headerImage = ColorPalette.mist,
            titleText = ColorPalette.white,
            button = ButtonColor(
                borderColor = Color.Unspecified,
                interactiveColorScheme = InteractiveColor(
                    enabled = BackgroundContentColor(
                        backgroundColor = ColorPalette.white,
                        contentColor = Color.Unspecified
                    )
                )
            )
        )
        val shimmerLoading = ShimmerLoadingColorScheme(
            background = ColorPalette.tint,
            gradientColors = ColorPalette.gradientStopsDark,
            foreground = ColorPalette.shimmerForegroundDark,
            gradientColors2 = ColorPalette.shimmerSecondaryDark,
            frame = ColorPalette.black,
        )
        // Built once, when the object is first used; each read returns this same instance.
        TorsaRexColorScheme(
            homeColorScheme = darkTypography,
            issueColorScheme = issue,
            magazineColorScheme = darkLargeTypography,
            libraryColorScheme = library,
            subscriberColorScheme = darkElevation,
            discoverColorScheme = cornerShapes,
            signInColorScheme = signIn,
            countdownColorScheme = motion,
            networkConnectivityScheme = networkConnectivity,
            shimmerColorScheme = shimmerLoading,
        )
    }
}
