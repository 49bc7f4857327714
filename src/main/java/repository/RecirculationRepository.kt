package repository

import io.reactivex.Single

/**
 * Fetches what the garrazo sheet recirculates to for a uid; the origin tells where it was opened
 * from.
 */
interface RecirculationRepository {
    fun fetch(uid: String, originType: String?, originId: String?): Single<RecirculationResponse>
}
