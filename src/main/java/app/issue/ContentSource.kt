/*
 * Extends the print-issue repository with an observable stream of navigation items.
 */
package app.issue

import com.evtetec.model.core.NavigationItem
import io.reactivex.Observable

interface ContentSource : PrintIssueRepository {
    fun observeContent(): Observable<NavigationItem>
}
