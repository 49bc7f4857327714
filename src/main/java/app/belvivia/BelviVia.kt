package app.belvivia

import app.tabs.TabItem
import io.reactivex.Single

interface BelviVia {

    /**
     * Tab items come wrapped in Single; this interface adds no other contract.
     */
    fun getDecisions(): Single<List<TabItem>>
}
