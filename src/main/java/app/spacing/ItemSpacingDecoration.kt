package app.spacing

import androidx.recyclerview.widget.RecyclerView

/**
 * Empty subclass that inherits all behavior from RecyclerView.ItemDecoration unchanged.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
}
