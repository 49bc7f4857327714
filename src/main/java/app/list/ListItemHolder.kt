/*
 * Combines a RecyclerView scroll listener with the ListItem type, adding no members of its own.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

class ListItemHolder : RecyclerView.OnScrollListener(), ListItem
