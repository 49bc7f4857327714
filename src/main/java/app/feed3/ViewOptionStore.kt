package app.feed3

import com.evtetec.model.core.ViewOption
import hs.a_2
import hs.j_2

interface ViewOptionStore {
    /**
     * Takes the whole view option list in one call, not one option.
     */
    fun saveViewOptions(viewOptions: List<ViewOption>): a_2

    fun observeViewOptions(): j_2<List<ViewOption>>
}
