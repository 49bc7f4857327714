package com.evtetec.cuento.entity.layout.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.query.LayoutSection
import kotlin.properties.Delegates

/**
 * Populates pager pages with a fragment for each section.
 *
 * @param fragmentManager Required by [FragmentStateAdapter] for fragment transactions
 * @param lifecycle Required by [FragmentStateAdapter]
 * @param sectionFragmentFactory A delegate responsible for creating section fragments.
 */
class SectionPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val sectionFragmentFactory: SectionFragmentFactory,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Only ever grows, so ids from an earlier section list are never reused and containsItem
     * rejects their fragments.
     */
    private var itemIdCounter: Long = 0
    private var itemIds = emptyList<Long>()
    /**
     * Assigning a new list notifies the adapter, which runs the observer below to reissue ids.
     */
    var sections: List<LayoutSection> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    init {
        // Give every section a fresh item id whenever the data changes.
        registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    // One fresh id per section, e.g. three sections after ids 0-2 were used get 3,
                    // 4, 5.
                    itemIds = sections.indices.map {
                        itemIdCounter.also { itemIdCounter++ }
                    }
                }
            }
        )
    }

    override fun containsItem(itemId: Long) = itemId in itemIds

    override fun createFragment(position: Int): Fragment =
        sectionFragmentFactory.createSectionFragment(section = sections[position])

    /**
     * Generates the fragment tag for [index] and looks it up in the [FragmentManager].
     *
     * @return [Fragment] if the fragment exists, otherwise null.
     */
    fun findFragmentByIndex(index: Int): Fragment? = "f%d".format(getItemId(index)).let {
        // Null if no fragment with this tag has been added.
        fragmentManager.findFragmentByTag(it)
    }

    override fun getItemCount() = sections.size

    override fun getItemId(position: Int): Long {
        // NO_ID before the first change notification or for a position outside sections.
        if (itemIds.isEmpty() || (position < 0 || position >= sections.size)) {
            return RecyclerView.NO_ID
        }
        return itemIds[position]
    }

    /**
     * Creates the fragment for a section.
     */
    fun interface SectionFragmentFactory {
        fun createSectionFragment(section: LayoutSection): Fragment
    }
}
