package article

import com.evtetec.articleviewernative.telemetry.LeadType
import com.evtetec.telx.TelxEvent

/**
 * Telemetry context of the article being read: the kind of lead it opens with.
 */
data class PageViewProgressDetails(val leadType: LeadType)
