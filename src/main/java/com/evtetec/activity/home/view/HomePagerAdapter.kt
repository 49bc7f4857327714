/*
 * Supplies one fragment per tab to a ViewPager and records each fragment's tag by position, so the
 * fragment at an index can be looked up later through the FragmentManager. Assigning tabs notifies
 * the adapter so the pager rebuilds its pages. saveState and restoreState carry the tag map across
 * recreation inside a Bundle.
 */
package com.evtetec.activity.home.view

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.tabs.TabItem
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import util.castOrNullOf

class HomePagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentTags = mutableMapOf<Int, String>()
    private val tabsDelegate = TabsObserver(emptyList())

    var tabs: List<TabItem> by tabsDelegate
    override fun getCount(): Int = tabs.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Super may reuse an already attached fragment instead of calling getItem. Either way its
        // tag is recorded, and a fragment without a tag makes requireNotNull throw.
        fragmentTags[position] = requireNotNull(fragment.tag)
        return fragment
    }

    @Suppress("UNCHECKED_CAST")
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // The saved tags are merged into the current map. A null state, a non-Bundle state or a
        // missing key leaves the map untouched.
        super.restoreState(state, loader)
        (state.castOrNullOf(Bundle::class)?.getSerializable("homePagerAdapterFragmentTags") as? HashMap<Int, String>)?.let {
            fragmentTags.putAll(it)
        }
    }

    override fun saveState(): Parcelable {
        // The map is copied into a HashMap so the Bundle can store it as a Serializable under the
        // key that restoreState reads.
        return bundleOf("homePagerAdapterFragmentTags" to HashMap(fragmentTags))
    }

    override fun getItem(position: Int): Fragment {
        return tabs[position].fragmentFactory.invoke()
    }

    private inner class TabsObserver(initialValue: List<TabItem>) : ObservableProperty<List<TabItem>>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: List<TabItem>, newValue: List<TabItem>) {
            // This runs after every assignment, even when the new list equals the old one.
            notifyDataSetChanged()
        }
    }

    /**
     * Returns null if no fragment was instantiated at that index, or if the manager no longer
     * holds that tag.
     */
    fun findFragment(index: Int): Fragment? = fragmentTags[index]?.let { fragmentManager.findFragmentByTag(it) }
}
