package app.feed3

import app.query.LayoutSection
import hs.w_2

interface SectionFetcher {
    /**
     * Looks up one layout section by its id string.
     */
    fun fetchSection(id: String): w_2<LayoutSection>
}
