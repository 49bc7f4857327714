/*
 * Picks which metadata views of the player are in use for a given control layout, overflow-menu
 * flag and PiP flag, hides the views that don't belong to that choice, and hands back the chosen
 * set. The set for every ContentMetadata value is built once, when the instance is created, so
 * repeated calls return the same MetadataViewSet objects. viewSetFor runs three steps in order:
 * resolveMetadata chooses the value, applyMetadataVisibility changes view visibility, and the map
 * lookup returns the set.
 */
package com.evtetec.media.video.view

import ui.binding.PlayerBinding
import com.evtetec.extensions.setGone
import java.util.EnumMap

// Metadata view sets of the player, one for each ContentMetadata
internal class ContentMetadataViews(private val binding: PlayerBinding) {

    /**
     * Filled with an entry for every ContentMetadata value when the instance is constructed, so
     * the getValue lookup in viewSetFor always finds its key.
     */
    private val views: EnumMap<ContentMetadata, MetadataViewSet> = EnumMap(ContentMetadata::class.java).apply {
        ContentMetadata.values().forEach { metadata ->
            put(metadata, metadata.createViewSet())
        }
    }

    /**
     * Both bottom variants read binding.topBar and both top variants read
     * binding.topControls.footer, so each pair has the same root view; the bookmark variants add
     * the header panel and the share view.
     */
    private fun ContentMetadata.createViewSet(): MetadataViewSet = when (this) {
        ContentMetadata.FLOATING_BOTTOM -> floatingBottomViewSet()
        ContentMetadata.FLOATING_TOP -> floatingTopViewSet()
        // NONE has every slot null, so callers get no metadata views and the hide loop passes over
        // it through the null-safe call.
        ContentMetadata.NONE -> MetadataViewSet(
            root = null,
            leftIcon = null,
            bottomText = null,
            topText = null,
            headerRoot = null,
            headerIcon = null,
            headerProgress = null,
            rightIcon = null,
        )
        ContentMetadata.FLOATING_TOP_BOOKMARK -> floatingTopBookmarkViewSet()
        ContentMetadata.FLOATING_BOTTOM_BOOKMARK -> floatingBottomBookmarkViewSet()
    }

    // ContentMetadata determined based on the layout, the overflow menu and the PiP mode
    private fun resolveMetadata(
        layout: VideoPlayerControlLayout,
        overflowMenuEnabled: Boolean,
        isInPipMode: Boolean,
    ): ContentMetadata {
        // Branches are tested in order and the first match wins. Example:
        // HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION with the overflow menu off and no PiP
        // fails the first branch and matches the second, giving FLOATING_TOP_BOOKMARK; with the
        // overflow menu on it falls to FLOATING_TOP. PiP mode gives NONE for any layout.
        return when {
            layout.isEmbedNonPresentation || layout.isHandsetPortraitFullscreenNonPresentation || isInPipMode ->
                ContentMetadata.NONE
            layout.isHandsetLandscape() && layout.isFullscreen && !overflowMenuEnabled -> ContentMetadata.FLOATING_TOP_BOOKMARK
            layout.isHandsetLandscape() -> ContentMetadata.FLOATING_TOP
            // Reached only by layouts outside the three handset-landscape ones, e.g. a tablet
            // fullscreen layout with the overflow menu off.
            layout.isFullscreen && !overflowMenuEnabled -> ContentMetadata.FLOATING_BOTTOM_BOOKMARK
            else -> ContentMetadata.FLOATING_BOTTOM
        }
    }

    // Bottom floating metadata
    private fun floatingBottomViewSet(): MetadataViewSet =
        with(binding.topBar) {
            MetadataViewSet(
                root = root,
                leftIcon = leftIcon,
                bottomText = bottomLabel,
                topText = topLabel,
                headerRoot = null,
                headerIcon = null,
                headerProgress = null,
                rightIcon = null,
            )
        }

    // Bottom floating metadata with bookmark and share
    private fun floatingBottomBookmarkViewSet(): MetadataViewSet =
        with(binding.topBar) {
            MetadataViewSet(
                root = root,
                leftIcon = leftIcon,
                bottomText = bottomLabel,
                topText = topLabel,
                headerRoot = headerPanel.root,
                headerIcon = headerPanel.icon,
                headerProgress = headerPanel.progress,
                rightIcon = floatingBottomMetadataShare,
            )
        }

    // Top floating metadata
    private fun floatingTopViewSet(): MetadataViewSet =
        with(binding.topControls.footer) {
            MetadataViewSet(
                root = root,
                leftIcon = leftImage,
                bottomText = subtitleText,
                topText = titleText,
                headerRoot = null,
                headerIcon = null,
                headerProgress = null,
                rightIcon = null,
            )
        }

    // Top floating metadata with bookmark and share
    private fun floatingTopBookmarkViewSet(): MetadataViewSet =
        with(binding.topControls.footer) {
            MetadataViewSet(
                root = root,
                leftIcon = leftImage,
                bottomText = subtitleText,
                topText = titleText,
                headerRoot = footerPanel.root,
                headerIcon = footerPanel.icon,
                headerProgress = footerPanel.progress,
                rightIcon = floatingTopMetadataShare,
            )
        }

    // ContentMetadata specific views visibility
    private fun applyMetadataVisibility(metadata: ContentMetadata) {
        // Hide all views that are not related to the selected metadata
        views.filterKeys { it != metadata }.forEach { (_, viewSet) ->
            viewSet.root?.setGone()
        }

        // For the two bookmark variants the else branch leaves the header panel and share view
        // with whatever visibility they already had.
        when (metadata) {
            ContentMetadata.FLOATING_BOTTOM -> {
                // Hide the bookmark and share views of the bottom metadata
                binding.topBar.headerPanel.root.setGone()
                binding.topBar.floatingBottomMetadataShare.setGone()
            }
            ContentMetadata.FLOATING_TOP -> {
                // Hide the bookmark and share views of the top metadata
                binding.topControls.footer.footerPanel.root.setGone()
                binding.topControls.footer.floatingTopMetadataShare.setGone()
            }
            ContentMetadata.NONE -> {
                // Hide both top and bottom metadata layouts
                binding.topControls.footer.root.setGone()
                binding.topBar.root.setGone()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Checks the same three layouts as isHandsetLandscapeFilledScreen; the list is rebuilt on
     * every call.
     */
    private fun VideoPlayerControlLayout.isHandsetLandscape(): Boolean =
        listOf(
            VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
            VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
            VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION,
        ).contains(this)

    /**
     * Get a set of views for the [VideoPlayerControlLayout].
     */
    fun viewSetFor(
        layout: VideoPlayerControlLayout,
        overflowMenuEnabled: Boolean,
        isInPipMode: Boolean,
    ): MetadataViewSet {
        // Visibility is changed before the set is returned, so each call also changes the
        // binding's views rather than only reading them.
        val metadata = resolveMetadata(layout, overflowMenuEnabled, isInPipMode)
        applyMetadataVisibility(metadata)
        return views.getValue(metadata)
    }
}
