package issue.network

import aw.f_2
import aw.y_2
import com.evtetec.api.unison.entity.issue.IssueEntityResponse
import hs.w_2

/**
 * Loads an IssueEntityResponse from the url passed on each call.
 */
interface IssueEntityService {

    @f_2
    fun fetchIssueEntity(@y_2 url: String): w_2<IssueEntityResponse>

}
