/*
 * Contract for turning a filter option, its selection flag and decade count into one list card.
 */
package app.di2

import app.content5.ContentItem
import com.evtetec.libissuearchive.filter.FilterOption
import pinwheel.PinwheelDataItem

interface FilterCardFactory {

    fun createCard(filterOption: FilterOption, selected: Boolean, decadeCount: Int): PinwheelDataItem<ContentItem>
}
