/*
 * Touch handling for the cast queue list: long-press drag up or down reorders rows, and swiping
 * toward the end edge dismisses one. Moves and dismissals are passed to the ItemTouchHelperAdapter
 * given at construction, which QueueListAdapter implements. View holders implementing
 * ItemTouchHelperViewHolder are told when a drag or swipe starts and when it ends. During a swipe
 * only the row's inner container is translated.
 */
package com.garlavo.android.chromecast.ui.fragment;

import android.graphics.Canvas;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class QueueItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Receives the moves and dismissals. It is set once in the constructor and never replaced.
     */
    private final ItemTouchHelperAdapter adapter;


    public QueueItemTouchHelperCallback(ItemTouchHelperAdapter listener) {
        adapter = listener;
    }

    @Override
    public void clearView(RecyclerView view, RecyclerView.ViewHolder viewHolder) {
        super.clearView(view, viewHolder);
        if (viewHolder instanceof QueueListAdapter.ItemTouchHelperViewHolder) {
            ((QueueListAdapter.ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only vertical drags are allowed, which matches a single-column list.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Only swipes toward the end edge (right in left-to-right layouts) dismiss a row.
        final int swipeFlags = ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Enable swipe to dismiss
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Enable drag-and-drop reordering
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // During a swipe, the default drawing is skipped and only the row container is shifted by
        // dX. Holders of other types are not moved at all.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (viewHolder instanceof QueueListAdapter.QueueRowViewHolder) {
                // hide the controls as we slide the view away
                ViewCompat.setTranslationX(
                        ((QueueListAdapter.QueueRowViewHolder)viewHolder).container, dX);
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Rows of different view types are never swapped; returning false leaves both in place.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Adapter positions are passed as they are, and true tells ItemTouchHelper that the move
        // was accepted.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // onItemSelected is sent only when a drag or swipe begins, never for the idle state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof QueueListAdapter.ItemTouchHelperViewHolder) {
                ((QueueListAdapter.ItemTouchHelperViewHolder) viewHolder).onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Removal is delegated to the adapter using the swiped row's current adapter position. The
        // direction is ignored because only one swipe direction is enabled.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    /**
     * Implemented by the list adapter so this callback can change the underlying queue without
     * knowing how it is stored.
     */
    public interface ItemTouchHelperAdapter {
        boolean onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }
}
