/*
 * Says which date-range filter a picker opens for, and which end.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterOption2

data class DatePickerDialogData(val filterState: FilterOption2.DateRange, val isStartRangeDialog: Boolean)
