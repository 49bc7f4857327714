package app.spacing

import androidx.recyclerview.widget.RecyclerView

/**
 * Empty subclass that inherits all behavior from RecyclerView.n_2 unchanged.
 */
class ItemSpacingDecoration : RecyclerView.n_2() {
}
