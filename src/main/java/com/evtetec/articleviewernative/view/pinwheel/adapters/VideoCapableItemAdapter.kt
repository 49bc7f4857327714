/*
 * Binds an article section that holds a video. It fills the duration chip, loads a cropped
 * thumbnail (or shows a placeholder), and puts a newly made FragmentContainerView inside the
 * container view that the subclass provides. A root listener waits for the container and then the
 * thumbnail to attach; it then posts an article-context card event and adds the player fragment,
 * tagged by the video id, if none exists yet. A second listener on the fragment container either
 * moves an existing fragment's view into this card, or pauses the player and shows the thumbnail
 * again. Every listener is recorded in a WeakHashMap, so each rebind first removes the previous
 * listeners and fragment containers.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.article.ArticleContentPayload
import app.article.ArticleSectionItem
import app.article.SectionType
import cards.BindablePresenter
import com.evtetec.extensions.gone
import com.evtetec.extensions.invisible
import com.evtetec.extensions.setChipTextOrGone
import com.evtetec.extensions.show
import com.evtetec.media.common.player.PlayerType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.AspectRatio2
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.withInstance
import com.evtetec.model.core.withReferenceOrInstance
import com.evtetec.ui.widgets.unison.loadImageWithRatio
import com.google.android.material.chip.Chip
import io.reactivex.subjects.PublishSubject
import app.media.Video2
import pinwheel.CardEvent
import app.player4.PlayerCommand
import app.player4.PlayerCommandStore
import player.fragments.newInstance
import java.util.WeakHashMap

/**
 * Base class with the shared logic of showing a video's thumbnail image and, once the
 * video's container is attached, showing the player in a media player fragment.
 */
abstract class VideoCapableItemAdapter<Section : ArticleSection>(
    private val fragmentManager: FragmentManager,
    private val mediaPlayerCommandRelay: PlayerCommandStore,
    private val articleId: String
) : BindablePresenter<ArticleSectionItem<Section>>() {

    protected abstract fun getCardEntity(cardData: ArticleSectionItem<Section>): ContentReference<Video2>
    protected abstract fun getDurationChip(viewBinding: ViewBinding): Chip
    protected abstract fun getThumbnailType(cardData: ArticleSectionItem<Section>): AspectRatio2
    protected abstract fun getPlaceholderView(viewBinding: ViewBinding): ImageView
    protected abstract fun getThumbnailView(viewBinding: ViewBinding): ImageView
    protected abstract fun getContainerView(viewBinding: ViewBinding): ViewGroup

    /**
     * Maps each view to the listener this adapter added to it, so clearPreviousBinding can
     * unregister it on rebind; weak keys let views that are no longer referenced be collected
     * without explicit removal.
     */
    private val attachListeners = WeakHashMap<View, View.OnAttachStateChangeListener>()

    /**
     * Undoes an earlier setupVideoFragment on the same container: drops the root listener, then
     * each FragmentContainerView child together with its listener. It walks backwards so removing
     * a child does not shift indexes still to be visited; children of other types stay.
     */
    private fun clearPreviousBinding(containerView: ViewGroup) {
        attachListeners.remove(containerView)?.let { containerView.removeOnAttachStateChangeListener(it) }
        for (index in containerView.childCount - 1 downTo 0) {
            val child = containerView.getChildAt(index) as? FragmentContainerView ?: continue
            attachListeners.remove(child)?.let { child.removeOnAttachStateChangeListener(it) }
            containerView.removeView(child)
        }
    }

    private fun attachVideoFragment(
        fragmentId: String,
        viewBinding: ViewBinding,
        videoId: String,
        fragmentTag: String,
        fragmentContainerId: Int,
        generateCurrentFragment: Boolean
    ) {
        // Both callers pass the video id as tag, so a fragment made for a video in one card view
        // is found again when the same video is bound to another view.
        val currentFragment = fragmentManager.findFragmentByTag(fragmentTag)
        // Current fragment hasn't been created or has been removed
        if (currentFragment == null && generateCurrentFragment) {
            // The fragment goes into the container whose id was generated for the current bind.
            fragmentManager.beginTransaction().apply {
                add(
                    fragmentContainerId, newInstance(
                        fragmentId,
                        videoId,
                        articleId,
                        VideoPlayerOrigin.EMBED,
                        type = PlayerType.VIDEO.name
                    ), fragmentTag
                )
                commit()
            }
        } else if (currentFragment != null) {
            (currentFragment.view?.parent as? ViewGroup)?.apply {
                // A view can have only one parent, so it is taken out of its old card before
                // addView, which would throw otherwise.
                removeView(currentFragment.view)
            }
            // Finds the container by the id generated in setupVideoFragment, i.e. the one added in
            // the current bind.
            val containerView = viewBinding.root.findViewById<FragmentContainerView>(
                fragmentContainerId
            )
            containerView.addView(
                currentFragment.view,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
            )
            getThumbnailView(viewBinding).invisible()
            getDurationChip(viewBinding).gone()
        }
    }

    /**
     * The fragment stays in the FragmentManager; only its view is pulled out, so a later attach
     * can reuse it by tag. The chip reappears only if it has text.
     */
    private fun detachVideoFragment(fragmentTag: String, viewBinding: ViewBinding) {
        getDurationChip(viewBinding).apply { if (!text.isNullOrEmpty()) show() }
        getThumbnailView(viewBinding).show()
        fragmentManager.findFragmentByTag(fragmentTag)?.apply {
            (view?.parent as? ViewGroup)?.apply {
                removeView(view)
            }
        }
    }

    /**
     * The crop is picked from the video instance's thumbnail for the subclass's ratio; a bare
     * reference or a missing crop runs fallback at once, as does a failed load. A SizedRatio also
     * sets the view's ratio; other ratios load with the crop's own width and height.
     */
    private fun loadThumbnail(
        cardData: ArticleSectionItem<Section>,
        view: ImageView,
        fallback: () -> Unit
    ) {
        val thumbnailType = getThumbnailType(cardData)
        val crop = getCardEntity(cardData).withInstance { it.thumbnail }
            ?.findCrop2(thumbnailType)
        if (crop != null) {
            if (thumbnailType is AspectRatio2.SizedRatio) {
                view.updateThumbnailAndAspectRatio(crop.url, thumbnailType, fallback)
            } else {
                view.loadImageWithRatio(
                    crop.url, crop.size.width, crop.size.height,
                    { fallback() }
                )
            }
        } else {
            fallback()
        }
    }

    private fun setupVideoFragment(
        containerView: ViewGroup,
        thumbnailView: ImageView,
        viewBinding: ViewBinding,
        videoId: String,
        cardCardEvent: PublishSubject<CardEvent>,
        fragmentId: String
    ) {
        // A fresh id per bind; existing fragments are matched by tag, not by this id.
        val fragmentContainerViewId = ViewCompat.generateViewId()
        clearPreviousBinding(containerView)

        // Container that hosts the video fragment
        val fragmentContainerView = FragmentContainerView(containerView.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            id = fragmentContainerViewId
            // Kept out of saved instance state, since its id is regenerated on every bind.
            isSaveEnabled = false
        }
        containerView.addView(fragmentContainerView)

        val updateArticleContext = {
            cardCardEvent.onNext(
                ArticleContentPayload(
                    SectionType.Video(videoId),
                    videoId
                ).toCardEvent()
            )
        }
        // Creates the fragment if absent (generateCurrentFragment true); used only after the
        // thumbnail attaches.
        val attachVideoFragment = {
            getDurationChip(viewBinding).gone()
            getThumbnailView(viewBinding).invisible()
            attachVideoFragment(
                fragmentId, viewBinding, videoId, fragmentId,
                fragmentContainerViewId, true
            )
        }
        // Creates the video fragment once the root view is attached and the thumbnail attaches
        val rootListener = ViewRootOnAttachStateChangeListener(
            containerView,
            thumbnailView,
            updateArticleContext = updateArticleContext,
            attachVideoFragment = attachVideoFragment
        )
        containerView.addOnAttachStateChangeListener(rootListener)
        // Recorded so the next bind of this container can remove it.
        attachListeners[containerView] = rootListener

        val fragmentContainer = containerView.findViewById<FragmentContainerView>(
            fragmentContainerViewId
        )!!
        // This path never creates a fragment; it only reuses one already tagged with fragmentId.
        // On removal the player with that id is paused before its view is detached.
        val videoListener = VideoAttachListener(
                fragmentContainer,
                attachVideoFragment = {
                    attachVideoFragment(
                        fragmentId, viewBinding, videoId, fragmentId, fragmentContainerViewId,
                        generateCurrentFragment = false
                    )
                },
                removeVideoFragment = {
                    mediaPlayerCommandRelay.post(PlayerCommand.Pause(fragmentId))
                    detachVideoFragment(fragmentId, viewBinding)
                }
            )
        fragmentContainer.addOnAttachStateChangeListener(videoListener)
        attachListeners[fragmentContainer] = videoListener
    }

    private fun getVideoDuration(section: ArticleSectionItem<Section>): String? =
        getCardEntity(section).withInstance { it.duration }

    /**
     * The id comes from either the reference or the loaded instance, so it exists even when
     * duration and thumbnail, which need an instance, are absent.
     */
    protected fun getVideoId(section: ArticleSectionItem<Section>): String =
        getCardEntity(section).withReferenceOrInstance(
            { it.id },
            { it.id }
        )

    private var visible = false
    override fun isEnabled(): Boolean = visible

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<Section>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        getDurationChip(viewBinder).setChipTextOrGone(getVideoDuration(data))

        val placeholderView = getPlaceholderView(viewBinder)
        // Hidden first; shown only if loading the thumbnail falls back.
        placeholderView.gone()
        val thumbnailView = getThumbnailView(viewBinder)

        loadThumbnail(data, thumbnailView) { placeholderView.show() }
        val containerView = getContainerView(viewBinder)

        // Given a new id on each bind.
        val referenceId = ViewCompat.generateViewId()
        containerView.id = referenceId

        val videoId = getVideoId(data)
        // The video id doubles as fragment id and tag, so this FragmentManager keeps at most one
        // player fragment per video.
        setupVideoFragment(containerView, thumbnailView, viewBinder, videoId, cardCardEvent, fragmentId = videoId)
    }
}
