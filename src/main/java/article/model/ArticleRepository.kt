package article.model

import hs.a_2
import hs.j_2
import hs.w_2

/**
 * Save and like each have a matching undo method taking the same article id.
 */
interface ArticleRepository {
    fun getArticle(id: String): w_2<Article>
    fun observeArticle(id: String): w_2<Article>
    fun hasArticles(): w_2<Boolean>
    fun saveArticle(articleId: String): a_2
    fun isArticleSaved(articleId: String): w_2<Boolean>
    fun unsaveArticle(articleId: String): a_2
    fun likeArticle(articleId: String): a_2
    fun mapError(throwable: Throwable): j_2<Article>
    fun unlikeArticle(articleId: String): a_2
}
