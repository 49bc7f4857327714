/*
 * Binds the cast queue held by the NLQueueDataProvider singleton to RecyclerView rows, each
 * showing a title, subtitle and album art. Every row's container and buttons are tagged with their
 * MediaQueueItem and share one click listener, which passes the clicked view to the EventListener.
 * A row's layout state is chosen by comparing its item by reference with the provider's current
 * and upcoming items. Only the current row gets a play or pause icon, taken from the remote player
 * state. As the ItemTouchHelperAdapter, it applies drag moves and swipe dismissals to the
 * provider, and touching a row's handle starts a drag through OnStartDragListener.
 */
package com.garlavo.android.chromecast.ui.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.provider.NLQueueDataProvider;

/**
 * RecyclerView adapter for the cast queue list.
 */
public class QueueListAdapter extends RecyclerView.Adapter<QueueListAdapter.QueueRowViewHolder>
        implements QueueItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * The play and pause icons are used for the current row's button; the dark and light drag
     * icons are picked by setState.
     */
    private static final int playIconRes = R.drawable.ic_play_arrow_grey600_48dp;
    private static final int pauseIconRes =
            R.drawable.ic_pause_grey600_48dp;
    private static final int dragIconDarkRes =
            R.drawable.ic_drag_updown_grey_24dp;
    private static final int dragIconLightRes =
            R.drawable.ic_drag_updown_white_24dp;

    /**
     * Holds the application context, taken from the context passed in, so the adapter does not
     * keep a reference to the calling screen.
     */
    private final Context context;
    private final NLQueueDataProvider dataProvider;
    private final OnStartDragListener dragStartListener;
    /**
     * Optional; when it is null, clicks are only logged.
     */
    private EventListener eventListener;

    private View.OnClickListener itemClickListener;

    /**
     * The field is copied to a local before the null check, so the check and the call see the same
     * listener.
     */
    private void dispatchItemClick(View v) {
        final EventListener listener = eventListener;
        if (listener != null) {
            listener.onItemViewClicked(v);
        }
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Hides the button when there is no session or remote client, shows the pause icon while
     * playing and the play icon while paused, and hides it in every other player state. It never
     * makes the button visible, so it relies on setState(STATE_COLLAPSED) having done that first.
     */
    private void updatePlayPauseButton(ImageButton playPause) {
        CastSession session = CastContext.getSharedInstance(context).getSessionManager()
                .getCurrentCastSession();
        RemoteMediaClient remoteMediaClient =
                session == null ? null : session.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            playPause.setVisibility(View.GONE);
            return;
        }
        switch (remoteMediaClient.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                playPause.setImageResource(pauseIconRes);
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                playPause.setImageResource(playIconRes);
                break;
            default:
                playPause.setVisibility(View.GONE);
                break;
        }
    }

    public QueueListAdapter(Context context, OnStartDragListener dragHandler) {
        this.context = context.getApplicationContext();
        dataProvider = NLQueueDataProvider.getInstance(context);
        dragStartListener = dragHandler;
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the item id only when the clicked view carries an item tag.
                if (v.getTag(R.string.cast_queue_tag_item) != null)
                Log.d("QueueListAdapter",String.valueOf(((MediaQueueItem) v.getTag(R.string.cast_queue_tag_item)).getItemId()));
                dispatchItemClick(v);
            }
        };
        // Stable ids let RecyclerView track rows across changes; they come from getItemId, which
        // uses each queue item's id.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // The count comes from the provider singleton on every call, so it always reflects the
        // current queue size.
        return NLQueueDataProvider.getInstance(context).getCount();
    }

    @Override
    public long getItemId(int position) {
        return dataProvider.getItem(position).getItemId();
    }

    @Override
    public void onBindViewHolder(final QueueRowViewHolder holder, int position) {

        Log.d("QueueListAdapter", "[upcoming] onBindViewHolder() for position: " + position);
        MediaQueueItem item = dataProvider.getItem(position);
        // All four views carry the same item, so the receiver of a click can read the item from
        // whichever view was clicked.
        holder.container.setTag(R.string.cast_queue_tag_item, item);
        holder.playPauseButton.setTag(R.string.cast_queue_tag_item, item);
        holder.playUpcomingButton.setTag(R.string.cast_queue_tag_item, item);
        holder.stopUpcomingButton.setTag(R.string.cast_queue_tag_item, item);

        holder.container.setOnClickListener(itemClickListener);
        holder.playPauseButton.setOnClickListener(itemClickListener);
        holder.playUpcomingButton.setOnClickListener(itemClickListener);
        holder.stopUpcomingButton.setOnClickListener(itemClickListener);

        MediaMetadata metadata = item.getMedia().getMetadata();
        holder.titleView.setText(
                metadata.getString(MediaMetadata.KEY_TITLE));
        holder.subtitleView.setText(
                metadata.getString(MediaMetadata.KEY_SUBTITLE));
        final AQuery aQuery = new AQuery(holder.itemView);
        // The first image's URL is loaded with the placeholder as fallback; items with no images
        // show the placeholder directly.
        if (!metadata.getImages().isEmpty()) {
            aQuery.id(holder.albumArt).width(64).image(metadata.getImages().get(0).getUrl().toString(),true,true,0,R.drawable.cast_album_art_placeholder,null,0,1);
        } else {
            aQuery.id(holder.albumArt).image(R.drawable.cast_album_art_placeholder);
        }

        // Start a drag whenever the handle view is touched
        holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts as soon as the finger touches the handle, not after a long
                // press. Returning false lets the touch continue to other handlers.
                if (MotionEventCompat.getActionMasked(event)
                        == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });

        // Items are compared by reference, so a row counts as current or upcoming only when the
        // provider returns this exact object. setState must run before updatePlayPauseButton,
        // because it is what makes the button visible.
        if (item == dataProvider.getCurrentItem()) {
            holder.setState(QueueRowViewHolder.STATE_COLLAPSED);
            // set the play/pause button image
            updatePlayPauseButton(holder.playPauseButton);
        } else if (item == dataProvider.getUpcomingItem()) {
            holder.setState(QueueRowViewHolder.STATE_UPCOMING);
        } else {
            holder.setState(QueueRowViewHolder.STATE_NO_CONTROLS);
            // Rows that are neither current nor upcoming never show a play or pause control.
            holder.playPauseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public QueueRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cast_queue_row, parent, false);
        return new QueueRowViewHolder(rowView);
    }

    @Override
    public void onItemDismiss(int position) {
        // The queue change is handled by the data provider for the swiped position.
        dataProvider.removeFromQueue(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move onto the same position returns false and leaves the provider untouched.
        if (fromPosition == toPosition)
            return false;

        dataProvider.moveItem(fromPosition, toPosition);
        // The provider is updated before RecyclerView is told, so the moved row rebinds against
        // the new order.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public interface OnStartDragListener {

        /**
         * Called when a view is requesting a start of a drag.
         *
         * @param viewHolder The holder of the view to drag.
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Interface to notify an item ViewHolder of relevant callbacks from {@link
     * androidx.recyclerview.widget.ItemTouchHelper.Callback}.
     */
    public interface ItemTouchHelperViewHolder {

        /**
         * Called when the {@link androidx.recyclerview.widget.ItemTouchHelper} first registers an item as being moved or
         * swiped.
         * Implementations should update the item view to indicate its active state.
         */
        void onItemSelected();


        /**
         * Called when the {@link androidx.recyclerview.widget.ItemTouchHelper} has completed the move or swipe, and the active
         * item
         * state should be cleared.
         */
        void onItemClear();
    }

    /**
     * Basic ViewHolder for a row view
     */
    static class QueueRowViewHolder extends RecyclerView.ViewHolder implements
            ItemTouchHelperViewHolder {

        /**
         * These are the three row layouts selected in onBindViewHolder: the current item, the
         * upcoming item, and any other item.
         */
        private static final int STATE_COLLAPSED = 0;
        private static final int STATE_UPCOMING = 1;
        private static final int STATE_NO_CONTROLS = 2;
        public TextView titleView;
        public TextView subtitleView;
        public ImageView albumArt;
        public ViewGroup container;
        public ImageView dragHandle;
        private final ImageButton playPauseButton;
        private Context context;
        private View controlsView;

        private View upcomingControls;
        private ImageButton playUpcomingButton;
        private ImageButton stopUpcomingButton;

        public QueueRowViewHolder(View v) {
            super(v);
            context = v.getContext();
            container = (ViewGroup) v.findViewById(R.id.container);
            dragHandle = (ImageView) v.findViewById(R.id.drag_handle);
            titleView = (TextView) v.findViewById(R.id.textView1);
            subtitleView = (TextView) v.findViewById(R.id.textView2);
            albumArt = (ImageView) v.findViewById(R.id.imageView1);
            playPauseButton = (ImageButton) v.findViewById(R.id.play_pause);
            controlsView = v.findViewById(R.id.controls);
            upcomingControls = v.findViewById(R.id.controls_upcoming);

            playUpcomingButton = (ImageButton) v.findViewById(R.id.play_upcoming);
            stopUpcomingButton = (ImageButton) v.findViewById(R.id.stop_upcoming);
        }

        /**
         * Each call first resets both text appearances and the background, so a recycled row
         * carries nothing over from its last state. Any value other than the collapsed or upcoming
         * states takes the default branch. Because Java switch jumps by label, STATE_UPCOMING
         * still reaches its own case even though it is written after default. The upcoming row
         * gets the light drag icon, the upcoming background and an inverse title appearance; of
         * the two title appearance calls there, the second one wins.
         */
        private void setState(int state) {
            int drawableRes = R.drawable.bg_item_normal_state;
            int dragHandleRes = dragIconDarkRes;
            titleView.setTextAppearance(context, R.style.Base_TextAppearance_AppCompat_Subhead);
            subtitleView.setTextAppearance(context, R.style.Base_TextAppearance_AppCompat_Caption);
            switch (state) {
                case STATE_COLLAPSED:
                    drawableRes = R.drawable.bg_item_normal_state;
                    controlsView.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.VISIBLE);
                    upcomingControls.setVisibility(View.GONE);
                    dragHandleRes = dragIconDarkRes;
                    break;
                default:
                    drawableRes = R.drawable.bg_item_normal_state;
                    controlsView.setVisibility(View.GONE);
                    playPauseButton.setVisibility(View.GONE);
                    upcomingControls.setVisibility(View.GONE);
                    dragHandleRes = dragIconDarkRes;
                    break;
                case STATE_UPCOMING:
                    controlsView.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.GONE);
                    upcomingControls.setVisibility(View.VISIBLE);
                    dragHandleRes = dragIconLightRes;
                    drawableRes = R.drawable.bg_item_upcoming_state;
                    titleView.setTextAppearance(context, R.style.TextAppearance_AppCompat_Small_Inverse);
                    titleView.setTextAppearance(titleView.getContext(), R.style.Base_TextAppearance_AppCompat_Subhead_Inverse);
                    subtitleView.setTextAppearance(context, R.style.Base_TextAppearance_AppCompat_Caption);
                    break;
            }

            // The icon and background are applied once, after the switch, from whatever values the
            // chosen branch left.
            dragHandle.setImageResource(dragHandleRes);
            container.setBackgroundResource(drawableRes);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {
            // Sets the row's outer view to a transparent background when a drag or swipe ends; the
            // container background set by setState is not changed.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Receives the exact view that was clicked, so the item can be read from its tag.
     */
    public interface EventListener {
        void onItemViewClicked(View v);
    }

}
