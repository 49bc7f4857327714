package syteto

import com.evtetec.libissuearchive.service.SyteToResponse
import io.reactivex.Single

interface SyteToSource {
    /**
     * Supplies the full issue archive response, wrapped in Single.
     */
    fun fetchArchive(): Single<SyteToResponse>
}
