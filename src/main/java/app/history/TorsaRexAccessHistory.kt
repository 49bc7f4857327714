/*
 * Serves access-history entries as an article source by delegating fetchArticles straight to the
 * typed repository's loadAll and returning its Single list unchanged.
 */
package app.history

import accesshistory.AccessHistory
import app.data.accesshistory.TypedRepository
import app.feed2.ArticleSource
import com.evtetec.torsarex.application.injection.service.TorsaRexAccessHistoryModelType
import io.reactivex.Single

class TorsaRexAccessHistory(
    private val accessHistoryRepository: TypedRepository<TorsaRexAccessHistoryModelType>
) :
    ArticleSource {
    override fun fetchArticles(): Single<List<AccessHistory>> {
        return accessHistoryRepository.loadAll()
    }
}
