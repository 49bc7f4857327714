/*
 * Declares the reactive contract for loading articles and changing their saved and liked state;
 * changes complete as Completable, while lookups emit one value as Single.
 */
package article.model

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ArticleRepository {
    fun getArticle(id: String): Single<Article>
    fun observeArticle(id: String): Single<Article>
    fun hasArticles(): Single<Boolean>
    fun saveArticle(articleId: String): Completable
    fun isArticleSaved(articleId: String): Single<Boolean>
    fun unsaveArticle(articleId: String): Completable
    fun likeArticle(articleId: String): Completable
    fun mapError(throwable: Throwable): Maybe<Article>
    fun unlikeArticle(articleId: String): Completable
}
