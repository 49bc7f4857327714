/*
 * Running it as a function via invoke yields a Completable.
 */
package article

import io.reactivex.Completable

interface ArticleSupplier {
    operator fun invoke(): Completable
}
