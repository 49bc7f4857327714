package searchhost

/**
 * The search host's view state under its modules' name: the view's [searchstate.SearchViewState].
 */
typealias SearchHostViewState = searchstate.SearchViewState
