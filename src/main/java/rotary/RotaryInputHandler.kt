/*
 * Compose modifier node contract that receives rotary scroll events through two Boolean-returning
 * callbacks.
 */
package rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputHandler : DelegatableNode {
    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
