package app.feed3

import com.evtetec.model.core.ViewOption
import hs.a_2
import hs.j_2

class NoOpViewOptionStore : ViewOptionStore {
    override fun saveViewOptions(viewOptions: List<ViewOption>) = a_2.l()

    /**
     * No view options are saved, so nothing saved can be observed here.
     */
    override fun observeViewOptions(): j_2<List<ViewOption>> = j_2.t()
}
