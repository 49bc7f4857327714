/*
 * Defines the closed set of user intents the filter screen sends into the MVI pipeline, covering
 * filter selection, sorting, dialog and details visibility, retry, refresh and reset. Objects
 * carry no data; data classes carry the chosen option, item or state.
 */
package filter.action

import android.os.Parcelable
import app.content5.ContentItem
import com.evtetec.libissuearchive.filter.FilterOption
import com.evtetec.mvi.MviIntent
import sortfilter.SortOptionCardData

sealed class FilterAction : MviIntent {
    data class AddFilter(val option: FilterOption) : FilterAction()
    object ClearFilters : FilterAction()
    data class ApplySort(val item: SortOptionCardData, val reorder: Boolean) : FilterAction()
    object Dismiss : FilterAction()
    object Retry : FilterAction()
    object Refresh : FilterAction()
    object ResetState : FilterAction()
    data class OpenAlmeTro(val data: ContentItem) : FilterAction()
    object CloseDetails : FilterAction()
    data class RemoveFilter(val option: FilterOption) : FilterAction()
    /**
     * The scroll state is nullable, so a screen with nothing saved can still send this action.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : FilterAction()
    object ClearSort : FilterAction()
    object ShowDialog : FilterAction()
}
