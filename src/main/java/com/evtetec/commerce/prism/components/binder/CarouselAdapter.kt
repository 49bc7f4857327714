/*
 * Shows a list of carousel items as an endless loop. It reports an item count of Int.MAX_VALUE and
 * maps each bound position back onto the current list by modulo. Each row's view holder fills the
 * header and description text of its item. The diff callback never matches an old item to a new
 * one, so every submitted list is diffed as removals plus insertions.
 */
package com.evtetec.commerce.prism.components.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.CarouselItemBinding
import app.prism.data.CarouselItem

class CarouselAdapter : ListAdapter<CarouselItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Returns null for an empty list so that binding skips the row instead of dividing by zero;
     * for example, position 7 with 3 items maps to index 1.
     */
    private fun getWrappedPosition(position: Int): Int? =
        if (currentList.isEmpty()) null else position % currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CarouselItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CarouselItemViewHolder(binding)
    }

    // Endless list; positions wrap around the current items.
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CarouselItemViewHolder, so the cast matches every
        // holder this adapter receives.
        getWrappedPosition(position)?.let(currentList::get)?.let {
            (holder as CarouselItemViewHolder).bind(it)
        }
    }
}

private class ItemDiffCallback : DiffUtil.ItemCallback<CarouselItem>() {
    override fun areContentsTheSame(oldItem: CarouselItem, newItem: CarouselItem) =
        oldItem == newItem

    /**
     * Returning false means DiffUtil never pairs items across lists, so it does not go on to call
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: CarouselItem, newItem: CarouselItem) = false
}

private class CarouselItemViewHolder(private val binding: CarouselItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: CarouselItem) {
        binding.header.text = item.getHeader()
        binding.description.text = item.getDescription()
    }
}
