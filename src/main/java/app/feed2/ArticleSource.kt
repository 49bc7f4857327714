package app.feed2

import accesshistory.AccessHistory
import hs.w_2

/**
 * Supplies article entries as AccessHistory lists, wrapped in w_2.
 */
interface ArticleSource {
    fun fetchArticles(): w_2<List<AccessHistory>>
}
