package app.feed2

import accesshistory.AccessHistory
import io.reactivex.Single

/**
 * Supplies article entries as AccessHistory lists, wrapped in Single.
 */
interface ArticleSource {
    fun fetchArticles(): Single<List<AccessHistory>>
}
