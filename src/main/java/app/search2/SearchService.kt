/*
 * Declares search retrieval as RxJava Singles, either by query text or by URL, each with a paged
 * variant taking page, count and optional autocorrect.
 */
package app.search2

import io.reactivex.Single

/*
* Service for search retrieval
*/
interface SearchService {
    fun search(query: String, isSuggestedTerm: Boolean): Single<Search>
    fun searchPage(query: String, page: String, count: Int, autoCorrect: Boolean?): Single<Search>
    fun fetchByUrl(url: String): Single<Search>
    fun fetchPageByUrl(url: String, page: String, count: Int, autoCorrect: Boolean?): Single<Search>
}
