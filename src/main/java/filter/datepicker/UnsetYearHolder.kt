package filter.datepicker

import com.evtetec.model.core.DateValue

// Marks that no year was restored from the saved state.
val unsetYear = DateValue.Year(-1)
