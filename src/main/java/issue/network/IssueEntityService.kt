/*
 * Retrofit endpoint that fetches one issue entity response from a URL chosen by the caller.
 */
package issue.network

import retrofit2.http.GET
import retrofit2.http.Url
import com.evtetec.api.unison.entity.issue.IssueEntityResponse
import io.reactivex.Single

interface IssueEntityService {

    @GET
    fun fetchIssueEntity(@Url url: String): Single<IssueEntityResponse>

}
