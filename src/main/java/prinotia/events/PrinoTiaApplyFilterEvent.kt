/*
 * Event value holding the list of search filters selected when filtering is applied.
 */
package prinotia.events

import com.evtetec.model.core.SearchFilter
import com.evtetec.telx.TelxEvent

data class PrinoTiaApplyFilterEvent(
  private val selectedFilters: List<SearchFilter>
) : TelxEvent
