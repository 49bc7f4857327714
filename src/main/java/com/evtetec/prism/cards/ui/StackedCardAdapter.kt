/*
 * Shows a list of photo URLs as cards that all share one aspect ratio and availability badge.
 * Every view holder receives the same subject to report clicks, and outside code can only read
 * that subject through positionChanges. Only the last item gets the total count for "view all",
 * and only when that total is positive.
 */
package com.evtetec.prism.cards.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import databinding.CardPhotoBinding
import io.reactivex.subjects.PublishSubject

class StackedCardAdapter(
    private val elements: List<String>,
    private val totalElementCount: Int,
    private val aspectRatios: AspectRatio,
    private val availabilityBadge: AvailabilityBadge?
) :
    RecyclerView.Adapter<PhotoCardViewHolder>() {
    private val positionSubject = PublishSubject.create<Int>()
    /**
     * hide() exposes the positions read-only, so callers cannot push values into the shared
     * subject.
     */
    fun positionChanges() = positionSubject.hide()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoCardViewHolder {
        val binding = CardPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoCardViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: PhotoCardViewHolder, position: Int) {
        // Take 5 elements and totalElementCount 12: only position 4 gets showViewAllCount true,
        // with count 12. If the total is 0, no item shows the count.
        holder.bind(
            photoUrl = elements[position],
            aspectRatio = aspectRatios,
            clickEvents = positionSubject,
            showViewAllCount = totalElementCount > 0 && position == elements.lastIndex,
            viewAllCount = totalElementCount,
            availabilityBadge = availabilityBadge
        )
    }

    override fun getItemCount() = elements.size
}
