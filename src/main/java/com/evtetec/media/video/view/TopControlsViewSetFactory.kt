/*
 * Configures the player's top-controls bar for a control layout and reports which of its views are
 * active. createTopControls chooses a padding style from the layout, writes paddings onto the bar
 * and its footer, rebuilds the bar's constraints inside binding.root, and then fills a
 * TopControlsViewSet whose slots are the bar's views or null depending on the player flags.
 * Padding values come from dimension resources read on each call, and the view changes are side
 * effects on the shared binding.
 */
package com.evtetec.media.video.view

import android.content.res.Resources
import androidx.constraintlayout.widget.ConstraintSet
import ui.binding.PlayerBinding
import fragments.R
import java.util.EnumMap

/**
 * This class is responsible for creating and configuring a set of top controls views for the [PlayerBinding]
 * based on the provided [VideoPlayerControlLayout] and other @param.
 */
internal class TopControlsViewSetFactory(private val binding: PlayerBinding, private val resources: Resources) {

    // Paddings for each top control style
    private fun paddingsByStyle(): EnumMap<TopControlStyle, TopControlsPadding> =
        EnumMap(TopControlStyle::class.java).apply {
            // A new map is built and the dimensions of every style are read on each call, though
            // createTopControls uses only one entry.
            TopControlStyle.values().forEach { style ->
                put(style, style.createPadding())
            }
        }

    /**
     * leftPadding comes from the end-offset dimension, while rightOffset and rightPadding share
     * the horizontal padding; rightOffset ends up as the footer's right padding and rightPadding
     * as the bar's.
     */
    private fun TopControlStyle.createPadding(): TopControlsPadding = when (this) {
        TopControlStyle.COMPACT -> {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.controls_compact_padding)
            TopControlsPadding(
                leftPadding = resources.getDimensionPixelSize(R.dimen.controls_compact_end_offset),
                rightOffset = horizontalPadding,
                topPadding = resources.getDimensionPixelSize(R.dimen.controls_top_padding),
                rightPadding = horizontalPadding,
            )
        }
        TopControlStyle.REGULAR -> {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.controls_regular_padding)
            TopControlsPadding(
                leftPadding = resources.getDimensionPixelSize(R.dimen.controls_regular_end_offset),
                rightOffset = horizontalPadding,
                topPadding = resources.getDimensionPixelSize(R.dimen.controls_top_padding),
                rightPadding = horizontalPadding,
            )
        }
        // WIDE drops the left padding and the footer's right offset and keeps the regular padding
        // only on the bar's right side.
        TopControlStyle.WIDE -> {
            TopControlsPadding(
                leftPadding = 0,
                rightOffset = 0,
                topPadding = resources.getDimensionPixelSize(R.dimen.controls_top_padding),
                rightPadding = resources.getDimensionPixelSize(R.dimen.controls_regular_padding),
            )
        }
    }

    // Define the top controls style based on the layout
    private fun topControlStyleFor(layout: VideoPlayerControlLayout): TopControlStyle = when {
        // Example: HANDSET_LANDSCAPE_EMBED_PRESENTATION is in the filled-screen list and gets
        // WIDE, HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION matches the first branch and gets
        // COMPACT, and tablet fullscreen layouts fall through to REGULAR.
        layout.isEmbedNonPresentation -> TopControlStyle.COMPACT
        layout.isHandsetLandscapeFilledScreen -> TopControlStyle.WIDE
        else -> TopControlStyle.REGULAR
    }

    // Apply the padding for the top controls
    private fun applyPadding(padding: TopControlsPadding) {
        // The bar keeps its current top padding and takes left, right and bottom from the style;
        // the footer keeps its left and bottom padding and takes the style's top padding and
        // rightOffset.
        binding.topControls.root.setPadding(
            padding.leftPadding,
            binding.topControls.root.paddingTop,
            padding.rightPadding,
            padding.bottomPadding,
        )
        binding.topControls.footer.root.setPadding(
            binding.topControls.footer.root.paddingLeft,
            padding.topPadding,
            padding.rightOffset,
            binding.topControls.footer.root.paddingBottom,
        )
    }

    // Apply the constraints for the top controls
    private fun applyConstraints(layout: VideoPlayerControlLayout) {
        // Handset landscape layouts are constrained between the guides
        val isHandsetLandscapeScreenLayout = layout.isHandsetLandscapeFilledScreen
        // A fresh ConstraintSet holds only the constraints added below for the top-controls root,
        // and applyTo writes them through binding.root, the ConstraintLayout that must contain
        // that view.
        ConstraintSet().apply {
            val targetId = binding.topControls.root.id

            // Add or remove the top controls top margin
            val topOffset = if (layout.isFullscreenPresentation) {
                resources.getDimensionPixelSize(R.dimen.controls_fullscreen_top_offset)
            } else {
                0
            }
            // Only fullscreen presentation layouts get a top margin: the offset dimension in
            // pixels. All other layouts get 0.
            connect(targetId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topOffset)

            // Handset landscape filled-screen layouts run from the start guide's right edge to the
            // end guide's left edge; every other layout spans the parent's left and right edges.
            if (isHandsetLandscapeScreenLayout) {
                connect(targetId, ConstraintSet.LEFT, binding.startGuide.id, ConstraintSet.RIGHT)
                connect(targetId, ConstraintSet.RIGHT, binding.endGuide.id, ConstraintSet.LEFT)
            } else {
                connect(targetId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(targetId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            }

            // MATCH_CONSTRAINT makes the width fill the space between whichever left and right
            // anchors were chosen above, while the height follows the content.
            constrainWidth(targetId, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(targetId, ConstraintSet.WRAP_CONTENT)

            // Apply the changes
            applyTo(binding.root)
        }
    }

    // Create the top controls view set
    fun createTopControls(
        layout: VideoPlayerControlLayout,
        playerActive: Boolean,
        settingsVisible: Boolean,
        overflowMenuVisible: Boolean,
        muteButtonVisible: Boolean,
        castButtonVisible: Boolean,
        resizeButtonVisible: Boolean,
        immersive: Boolean,
    ) = with(binding.topControls) {
        // Create and apply padding
        val padding = paddingsByStyle().getValue(topControlStyleFor(layout))
        // Padding and constraints are applied before the view set is built, and they change the
        // binding whatever flags are passed.
        applyPadding(padding)

        // Create and apply constraints
        applyConstraints(layout)

        // Create and return the top controls view set
        TopControlsViewSet(
            controlsGroup = root,
            playPauseButton = if (!layout.isEmbed) backIcon else null,
            rewindButton = if (playerActive && settingsVisible) {
                // rewindButton needs both playerActive and settingsVisible. Every slot except
                // controlsGroup and playPauseButton is null when playerActive is false.
                overlay.topIcon
            } else {
                null
            },
            castDisplayName = if (playerActive && !immersive) {
                valueRow.valueText
            } else {
                null
            },
            overflowButton = if (playerActive && !immersive) {
                valueRow.nameText
            } else {
                null
            },
            muteButton = if (playerActive && muteButtonVisible && !immersive) {
                // Example: with playerActive, muteButtonVisible and immersive all true, muteButton
                // is null, while resizeButton and bookmarkIcon ignore the immersive flag.
                overlay.rightIcon
            } else {
                null
            },
            resizeButton = if (playerActive && resizeButtonVisible) {
                overlay.leftIcon
            } else {
                null
            },
            bookmarkIcon = if (playerActive && overflowMenuVisible) {
                overlay.label
            } else {
                null
            },
            castButton = if (playerActive && castButtonVisible && !immersive) {
                // castButton also needs immersive off, whereas castStub below needs only
                // playerActive and castButtonVisible; immersive with the cast button visible gives
                // a castStub but no castButton.
                overlay.bottomIcon
            } else {
                null
            },
            castStub = if (playerActive && castButtonVisible) {
                overlay.overlay
            } else {
                null
            },
        )
    }
}
