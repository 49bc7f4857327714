/*
 * Shows an audio section as a card whose player is a fragment hosted inside the card's frame. When
 * the device is online, binding fills the title and excerpt and puts a FragmentContainerView with
 * a new id into the frame. It then leaves attaching the player fragment to the callback it passes
 * to an AudioAttachListener on that container. When the device is offline, it removes the
 * containers and shows a skeleton layout. The audio id is both the fragment's argument and its
 * tag, so the fragment manager holds one fragment per audio id. On later binds, that fragment's
 * view is moved into the newest container.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionItem
import audio.player.create
import cards.BindablePresenter
import com.evtetec.ConnectivityService
import com.evtetec.extensions.setGone
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.show
import com.evtetec.model.article.ArticleSection
import com.evtetec.model.core.instanceOrNull
import com.evtetec.model.core.withReferenceOrInstance
import app.databinding.ContentBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.LayoutIds

class AudioItemAdapter(private val fragmentManager: FragmentManager, private val connectivityService: ConnectivityService) : BindablePresenter<ArticleSectionItem<ArticleSection.AudioSection>>() {
    override fun getLayoutId(): Int = LayoutIds.audioItem

    override fun createViewBinder(view: View): ViewBinding = ContentBinding.bind(view)

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.AudioSection>, cardCardEvent: PublishSubject<CardEvent>) {
        require(viewBinder is ContentBinding)
        // Connectivity is checked only at bind time, so a card bound while offline keeps the
        // skeleton until it is bound again.
        if (connectivityService.isOnline) {
            setupView(viewBinder, data)
        } else {
            showSkeletonState(viewBinder)
        }
    }

    private fun setupView(binding: ContentBinding, data: ArticleSectionItem<ArticleSection.AudioSection>) {
        // instanceOrNull is null when the audio is only a reference, and then setTextOrGone hides
        // both text views.
        val audio = data.section.audio.instanceOrNull()
        binding.titleView.setTextOrGone(audio?.title)
        binding.subtitleView.setTextOrGone(audio?.metadata?.excerpt)

        val containerViewId = addFragmentContainer(binding)
        val audioId = data.section.audio.withReferenceOrInstance({ it.id }, { it.id })

        // The !! relies on addFragmentContainer having just added a view with this id to the
        // frame.
        val fragmentContainer = binding.root.findViewById<FragmentContainerView>(containerViewId)!!
        fragmentContainer.addOnAttachStateChangeListener(AudioAttachListener(fragmentContainer) {
            // The same audio id is passed as both the fragment tag and the audio id, so a fragment
            // created for one card is found again by any card showing that audio.
            attachAudioFragment(binding, audioId, audioId, containerViewId)
        })
    }

    private fun addFragmentContainer(viewBinder: ContentBinding): Int {
        // A new id on every bind stops recycled cards from sharing a container id that a pending
        // transaction could target.
        val containerViewId = ViewCompat.generateViewId()
        val container = viewBinder.frame

        val fragmentContainerView = FragmentContainerView(viewBinder.root.context).apply {
            id = containerViewId
            // The generated id changes on every bind, so view state saved under it could not be
            // restored.
            isSaveEnabled = false
            clipChildren = false
            clipToPadding = false
        }
        // Old containers are removed before the new one is added, so the frame holds at most one
        // container.
        removeFragmentContainers(viewBinder)
        container.addView(fragmentContainerView)
        return containerViewId
    }

    private fun removeFragmentContainers(viewBinder: ContentBinding) {
        val container = viewBinder.frame
        // The loop walks from the last child to the first so that each removal leaves the indices
        // still to be visited unchanged.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i) is FragmentContainerView) container.removeViewAt(i)
        }
    }

    private fun showSkeletonState(viewBinder: ContentBinding) {
        removeFragmentContainers(viewBinder)
        viewBinder.titleView.setGone()
        viewBinder.subtitleView.setGone()
        viewBinder.imageView.show()
        viewBinder.divider.show()
    }

    // Use transactions to manage replacing the fragment.
    // An existing fragment's view is moved from its old parent into the new container.
    @Suppress("LongParameterList")
    private fun attachAudioFragment(viewBinder: ContentBinding, audioId: String, fragmentTag: String, containerViewId: Int) {
        // A fragment already registered under this tag is reused without a transaction. If it has
        // no view yet, nothing is attached.
        val audioFragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (audioFragment == null) {
            fragmentManager.beginTransaction().apply {
                val fragment = create(fragmentTag, audioId)
                // replace clears any fragment already hosted in this container id before adding
                // the new one.
                replace(containerViewId, fragment, fragmentTag)
                commit()
            }
        } else {
            audioFragment.view?.let { fragmentView ->
                (fragmentView.parent as? ViewGroup)?.removeView(fragmentView)
                viewBinder.root.findViewById<FragmentContainerView>(containerViewId).addView(fragmentView)
            }
        }
    }
}
