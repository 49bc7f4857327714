/*
 * Value holder for four rectangle edges that converts to and from android.graphics.Rect and
 * compares by all four edges.
 */
package app.window

import android.graphics.Rect

/**
 * Class representing window bounds
 */
class WindowBounds(private val left: Int, private val top: Int, private val right: Int, private val bottom: Int) {

  constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

  fun toRect(): Rect {
    return Rect(left, top, right, bottom)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match is required, so a subclass instance never equals a WindowBounds.
    if (other?.javaClass != javaClass) return false

    other as WindowBounds

    if (left != other.left) return false
    if (top != other.top) return false
    if (right != other.right) return false
    if (bottom != other.bottom) return false

    return true
  }

  /**
   * Mixes the edges in with multiplier 31, so bounds equal under equals share a hash.
   */
  override fun hashCode(): Int {
    var result = left
    result = 31 * result + top
    result = 31 * result + right
    result = 31 * result + bottom
    return result
  }

  override fun toString(): String {
    return this::class.java.simpleName + " { [$left,$top,$right,$bottom] }"
  }

}
