/*
 * Lets detail component holders run their own change animations, while other holders keep the
 * default animator behaviour. For those holders, pre-layout and post-layout info are recorded by
 * the holder itself. animateChange then hands the holder both infos and the subject, and the
 * holder emits itself on the subject when it is done. A subscription created at construction turns
 * each emission into dispatchChangeFinished, and disposeSubscription ends that subscription.
 */
package com.evtetec.commerce.screen.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import card.view.DetailComponentViewHolder

/**
 * Item animator that lets [DetailComponentViewHolder]s run their own change animations and always reuses
 * updated view holders
 */
class ScreenItemAnimator : DefaultItemAnimator() {
    /**
     * This is the channel on which detail holders report that their change animation has ended.
     */
    private val holderSubject = PublishSubject.create<RecyclerView.ViewHolder>()
    private var disposable: Disposable? = null

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo
    ): Boolean {
        if (newHolder is DetailComponentViewHolder<*>) {
            newHolder.animateChange(preInfo, postInfo, holderSubject)
            // Returning false means no pending animation is queued for runPendingAnimations,
            // because completion is reported later through the subject.
            return false
        }
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: List<Any?>
    ): RecyclerView.ItemAnimator.ItemHolderInfo = if (viewHolder is DetailComponentViewHolder<*>) {
        viewHolder.createItemHolderInfo()
    } else {
        super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder): RecyclerView.ItemAnimator.ItemHolderInfo =
        if (viewHolder is DetailComponentViewHolder<*>) {
            viewHolder.createItemHolderInfo()
        } else {
            super.recordPostLayoutInformation(state, viewHolder)
        }

    /**
     * Returning true for every holder makes RecyclerView keep one instance for a changed item, so
     * animateChange receives the same holder as both old and new.
     */
    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ): Boolean = true

    fun disposeSubscription() {
        disposable?.dispose()
    }

    init {
        // Holders emitted by the subject are reported back to the animator
        disposable = holderSubject.hide().map { dispatchChangeFinished(it, false) }.subscribe()
    }
}
