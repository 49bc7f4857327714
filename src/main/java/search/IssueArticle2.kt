package search

import com.evtetec.telx.TelxEvent

/**
 * Sent when an entity layout screen is first shown; telemetry reports it as a viewed screen.
 */
class IssueArticle2 : TelxEvent
