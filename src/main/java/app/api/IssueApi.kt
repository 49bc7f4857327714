package app.api

import com.evtetec.api.unison.raw.IssueResponse
import com.evtetec.api.unison.raw.PrintIssueResponse
import hs.w_2
import retrofit2.http.GET
import retrofit2.http.Url

interface IssueApi {
    @GET
    fun getIssue(@Url url: String): w_2<IssueResponse>

    @GET
    fun getPrintIssue(@Url url: String): w_2<PrintIssueResponse>
}
