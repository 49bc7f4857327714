package app.feed3

import app.query.LayoutSection
import hs.w_2

class NoOpSectionFetcher : SectionFetcher {
    /**
     * The id is ignored; every call returns a value built from NotImplementedError.
     */
    override fun fetchSection(id: String): w_2<LayoutSection> = w_2.o(NotImplementedError(
        "unexpected section fetch call"
    ))
}
