/*
 * Two singleton events telling whether expandable text is now collapsed or expanded.
 */
package com.evtetec.widget.expandabletext

sealed class ExpandableTextEvent {
    object CollapsedEvent : ExpandableTextEvent()
    object ExpandedEvent : ExpandableTextEvent()
}
