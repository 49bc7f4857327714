package searchhost

import android.os.Build
import android.os.Bundle
import com.evtetec.cuento.entity.search.view.SearchIntent
import com.evtetec.mvi.MviProcessor
import io.reactivex.Observable
import ui.layout.LayoutIdentifier

class SearchHostResultFactory : MviProcessor<SearchIntent, SearchHostResult> {
    override fun process(intent: SearchIntent): Observable<SearchHostResult> {
        return when (intent) {
            is SearchIntent.Launched -> Observable.just(SearchHostResult(launchQuery(intent.extras)))
            is SearchIntent.QueryChanged -> Observable.just(SearchHostResult(intent.query))
            // The clear icon empties the search bar.
            SearchIntent.BackPressed -> Observable.just(SearchHostResult(""))
        }
    }

    /**
     * The query of the search identifier that search intents carry as their layout argument; none
     * without one.
     */
    @Suppress("DEPRECATION")
    private fun launchQuery(extras: Bundle?): String {
        val identifier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras?.getParcelable("ARGUMENT_ID", LayoutIdentifier::class.java)
        } else {
            extras?.getParcelable<LayoutIdentifier>("ARGUMENT_ID")
        }
        return (identifier as? LayoutIdentifier.SearchIdentifier)?.query ?: ""
    }
}
