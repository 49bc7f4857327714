/*
 * Groups VideoPlayerControlLayout values into named categories that the metadata, top-controls and
 * configurer code branch on. Each property builds a list of enum constants on every access and
 * tests membership, so a layout constant belongs to a category only if it appears in that
 * category's list.
 */
package com.evtetec.media.video.view

/**
 * All eight embed layouts: presentation and non-presentation, handset and tablet, both
 * orientations.
 */
internal val VideoPlayerControlLayout.isEmbed: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_NON_PRESENTATION,
    ).contains(this)

internal val VideoPlayerControlLayout.isEmbedNonPresentation: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_NON_PRESENTATION,
    ).contains(this)

/**
 * Union of the four fullscreen presentation and four fullscreen non-presentation layouts;
 * isFullscreenPresentation below is its presentation half.
 */
internal val VideoPlayerControlLayout.isFullscreen: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
    ).contains(this)

internal val VideoPlayerControlLayout.isFullscreenPresentation: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION,
    ).contains(this)

/**
 * Portrait presentation layouts of both device sizes, fullscreen or embed; non-presentation
 * portrait layouts are left out.
 */
internal val VideoPlayerControlLayout.isPortraitPresentation: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_PRESENTATION,
        VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_PRESENTATION,
    ).contains(this)

/**
 * Includes HANDSET_LANDSCAPE_EMBED_PRESENTATION but not HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION.
 */
internal val VideoPlayerControlLayout.isHandsetLandscapeFilledScreen: Boolean
    get() = listOf(
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION,
    ).contains(this)

/**
 * A single-value test; ContentMetadataViews resolves this layout to NONE.
 */
internal val VideoPlayerControlLayout.isHandsetPortraitFullscreenNonPresentation: Boolean
    get() = this == VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION
