package app.issue

import com.evtetec.model.core.NavigationItem
import hs.p_2

/**
 * A print issue repository that can also stream navigation items.
 */
interface ContentSource : PrintIssueRepository {
    fun observeContent(): p_2<NavigationItem>
}
