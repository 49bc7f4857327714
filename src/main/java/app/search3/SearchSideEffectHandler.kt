/*
 * Turns search side effects into navigation. An entity-content effect becomes a deep link, built
 * from its card action's URI and run at once. The no-effect case opens the search screen, and any
 * other effect falls through with no action.
 */
package app.search3

import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviRenderer
import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SearchNavigator
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingEffect

class SearchSideEffectHandler(
    private val searchNavigator: SearchNavigator,
    private val deepLinkFactory: DeepLinkFactory,
) : MviRenderer {
    override fun render(sideEffect: SideEffect) {
        // If the factory returns null for the URI, the safe call skips invoke, so nothing happens.
        when (sideEffect) {
            is BrowseLandingEffect.NavigateToEntityContent -> deepLinkFactory.create(sideEffect.cardAction.uri)?.invoke()
            // Matched by equality rather than by type; it launches search with default arguments.
            BrowseLandingEffect.NoEffect -> searchNavigator.launch(ActivityArguments.Search())
        }
    }
}
