package garrazo

import io.reactivex.Single
import repository.RecirculationRepository
import repository.RecirculationResponse

/**
 * The repository the app builds for the garrazo sheet; it serves as the sheet's
 * [RecirculationRepository], whose fetch is this repository's fetchContent.
 */
interface GarrazoRepository : RecirculationRepository {
    fun fetchContent(uid: String, originType: String?, originId: String?): Single<GarrazoContent>

    override fun fetch(uid: String, originType: String?, originId: String?): Single<RecirculationResponse> =
        fetchContent(uid, originType, originId)
}
