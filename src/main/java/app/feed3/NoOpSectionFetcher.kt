/*
 * SectionFetcher that never loads anything. Each call returns a Single that signals
 * NotImplementedError as its error instead of throwing.
 */
package app.feed3

import app.query.LayoutSection
import io.reactivex.Single

class NoOpSectionFetcher : SectionFetcher {
    override fun fetchSection(id: String): Single<LayoutSection> = Single.error(NotImplementedError(
        "unexpected section fetch call"
    ))
}
