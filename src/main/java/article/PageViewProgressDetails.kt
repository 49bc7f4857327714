package article

import com.evtetec.articleviewernative.telemetry.LeadType
import com.evtetec.telx.TelxEvent

/**
 * Telemetry context of the article being read: the kind of lead it opens with.
 */
data class PageViewProgressDetails(val leadType: LeadType) {

    /**
     * Held by the article screen while it loads; the lead type is set once the sections are known.
     */
    class Builder {
        var leadType: LeadType = LeadType.NONE

        fun setLeadType(leadType: LeadType): Builder {
            this.leadType = leadType
            return this
        }

        fun build(): PageViewProgressDetails = PageViewProgressDetails(leadType)
    }
}
