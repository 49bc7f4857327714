package app.search2

import hs.w_2

/*
* Service for search retrieval
*/
interface SearchService {
    fun search(query: String, isSuggestedTerm: Boolean): w_2<Search>
    /**
     * Paged calls take page as a String and accept a null autoCorrect.
     */
    fun searchPage(query: String, page: String, count: Int, autoCorrect: Boolean?): w_2<Search>
    fun fetchByUrl(url: String): w_2<Search>
    fun fetchPageByUrl(url: String, page: String, count: Int, autoCorrect: Boolean?): w_2<Search>
}
