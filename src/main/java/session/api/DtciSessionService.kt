/*
 * Declares Retrofit session calls. Each POSTs its body as the payload to a full URL the caller
 * passes through @Url and emits the decoded DtciSession once.
 */
package session.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

import com.evtetec.api.session.data.DtciSession
import com.evtetec.api.session.data.DtciSessionCreateBody
import com.evtetec.api.session.data.DtciSessionRegisterBody

import io.reactivex.Single

interface DtciSessionService {
    @POST
    fun registerSession(
        @Url url: String,
        @Body body: DtciSessionRegisterBody
    ): Single<DtciSession>

    @POST
    fun createSession(
        @Url url: String,
        @Body body: DtciSessionCreateBody
    ): Single<DtciSession>
}
