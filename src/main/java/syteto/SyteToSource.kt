package syteto

import com.evtetec.libissuearchive.service.SyteToResponse
import hs.w_2

interface SyteToSource {
    /**
     * Supplies the full issue archive response, wrapped in w_2.
     */
    fun fetchArchive(): w_2<SyteToResponse>
}
