/*
 * Binds one photo card: it loads the image at a given aspect ratio, optionally overlays a
 * view-more count, reports taps by adapter position through a shared subject, and shows or hides
 * the availability badge.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.extensions.gone
import com.evtetec.extensions.showOrGone
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.prism.cards.ui.helper.applySubscriberExclusiveBadge
import com.evtetec.prism.cards.ui.helper.loadImageWithAspectRatio
import databinding.CardPhotoBinding
import io.reactivex.subjects.PublishSubject
import res.PluralsResources

/**
 * ViewHolder for card photo.
 */
class PhotoCardViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    /**
     * Bound once per holder and reused on every bind call as the view is recycled.
     */
    private val binding = CardPhotoBinding.bind(rootView)
    fun bind(
            photoUrl: String,
            aspectRatio: AspectRatio,
            clickEvents: PublishSubject<Int>,
            showViewAllCount: Boolean,
            viewAllCount: Int,
            availabilityBadge: AvailabilityBadge?
    ) {
        binding.viewMoreGroup.showOrGone(showViewAllCount)
        binding.photo.loadImageWithAspectRatio(photoUrl, aspectRatio)
        // The count text is set even when the group is hidden; for viewAllCount 3 the plural for 3
        // is chosen and 3 is formatted in.
        binding.viewMoreCount.text = rootView.context.resources.getQuantityString(PluralsResources.viewMorePhotos, viewAllCount, viewAllCount)
        binding.root.setOnClickListener {
            // adapterPosition is read at tap time, not bind time, so emitted positions follow
            // later moves.
            clickEvents.onNext(adapterPosition)
        }
        if (availabilityBadge != null) {
            applySubscriberExclusiveBadge(availabilityBadge, binding.subscriberExclusiveBadge)
        } else {
            binding.subscriberExclusiveBadge.gone()
        }
    }
}
