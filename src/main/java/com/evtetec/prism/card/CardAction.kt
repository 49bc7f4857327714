package com.evtetec.prism.card

/**
 * A body's expandable behavior, given by position: whether the body starts collapsed, then the
 * number of lines it shows while collapsed. A count of 0 or less sets no line limit.
 */
data class CardAction(
    override val isCollapsed: Boolean,
    override val maxLines: Int,
) : ComponentDetail.Standard.Body.BodyBehavior {

    fun hasMaxLines(): Boolean = maxLines > 0
}
