/*
 * Retrofit GETs from caller-supplied URLs. One returns an IssueResponse and the other a
 * PrintIssueResponse, and each emits once via Single.
 */
package app.api

import com.evtetec.api.unison.raw.IssueResponse
import com.evtetec.api.unison.raw.PrintIssueResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface IssueApi {
    @GET
    fun getIssue(@Url url: String): Single<IssueResponse>

    @GET
    fun getPrintIssue(@Url url: String): Single<PrintIssueResponse>
}
