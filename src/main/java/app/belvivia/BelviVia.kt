package app.belvivia

import app.tabs.TabItem
import hs.w_2

interface BelviVia {

    /**
     * Tab items come wrapped in w_2; this interface adds no other contract.
     */
    fun getDecisions(): w_2<List<TabItem>>
}
