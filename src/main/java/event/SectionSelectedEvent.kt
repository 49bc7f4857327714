package event

import com.evtetec.mvi.MviEvent

/**
 * A section of an entity layout was picked from outside the layout's own tabs. The entity layout
 * turns it into a LayoutAction.SectionSelectedById for that section.
 */
data class SectionSelectedEvent(
    val layoutIdentifier: String,
    val sectionKey: String
) : MviEvent
