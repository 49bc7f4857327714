/*
 * Shows the Cast media queue in a RecyclerView and turns taps on its rows into commands on the
 * current session's RemoteMediaClient. onViewCreated wires up several pieces: the adapter, an
 * ItemTouchHelper that onStartDrag drives, a click listener that dispatches on the clicked view's
 * id, and a listener on the shared NLQueueDataProvider that redraws the list on every change.
 * onDestroyView clears that listener. Tapping a row does one of three things: it reloads a
 * detached queue at that row, opens the controller activity for the item already playing, or jumps
 * to the item. setCastManager must be called before a tap on the playing item, because that branch
 * reads castManager without a null check.
 */
package com.garlavo.android.chromecast.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.R;
import com.garlavo.android.chromecast.provider.NLQueueDataProvider;
import com.garlavo.android.chromecast.utils.CastUtil;

public class QueueListViewFragment extends Fragment implements QueueListAdapter.OnStartDragListener {

    private ItemTouchHelper itemTouchHelper;
    private NLQueueDataProvider dataProvider;
    private NLCastManager castManager;

    /**
     * Returns a client only when a session exists and is connected; every caller treats null as
     * nothing to control and returns without acting.
     */
    private RemoteMediaClient getRemoteMediaClient() {
        CastSession castSession = CastContext.getSharedInstance(getContext()).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            // 有已连接的投放设备
            return castSession.getRemoteMediaClient();
        }
        return null;
    }

    /**
     * Toggles playback on the receiver; the tap is ignored when no connected session exists.
     */
    private void togglePlayPause(View v) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient != null) {
            remoteMediaClient.togglePlayback();
        }
    }

    private void handleItemClick(View v) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }

        // The row's queue item is read back from the view tag stored under the
        // R.string.cast_queue_tag_item key.
        MediaQueueItem item = (MediaQueueItem) v.getTag(R.string.cast_queue_tag_item);
        // When the provider reports the queue as detached, the local item list is rebuilt and sent
        // as a new queue. Playback starts at the tapped item's position, with repeat turned off.
        if (dataProvider.isQueueDetached()) {
            Log.d("QueueListViewFragment", "Is detached: itemId = " + item.getItemId());

            int position = dataProvider.getPositionByItemId(item.getItemId());

            // rebuild queue
            MediaQueueItem[] queueItems = CastUtil.rebuildQueue(dataProvider.getItems());

            remoteMediaClient.queueLoad(queueItems,
                    position,
                    MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else if (dataProvider.getCurrentItemId() == item.getItemId()) {
            // 如果是当前播放的项，跳转到播放器界面
            SessionManager sessionManager = CastContext.getSharedInstance(getContext().getApplicationContext()).getSessionManager();
            // The controller activity is opened only when a session exists and the cast
            // configuration names a controller activity class; otherwise the tap does nothing.
            CastSession castSession = sessionManager.getCurrentCastSession();
            if (castSession != null && castManager.getCastConfiguration() != null && castManager.getCastConfiguration()
                    .getVideoControllerActivity() != null) {
                startActivity(new Intent(getActivity(), castManager.getCastConfiguration().getVideoControllerActivity()));
            }
        } else {
            // For any other item in an attached queue, the receiver jumps straight to it by item
            // id.
            remoteMediaClient.queueJumpToItem(item.getItemId(), null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the fragment instance across configuration changes; its view is still recreated,
        // so onViewCreated registers the listeners again each time.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cast_fragment_playlist, container, false);
    }

    @Override
    public void onDestroyView() {
        // Removes the provider's listener so the provider no longer refers to this view's adapter
        // once the view is gone.
        NLQueueDataProvider.getInstance(getActivity()).setOnQueueDataChangedListener(null);
        super.onDestroyView();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called through OnStartDragListener to start a drag; itemTouchHelper exists only after
        // onViewCreated has run.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View rootView = getView();

        final RecyclerView queueListView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        dataProvider = NLQueueDataProvider.getInstance(getContext());
        final QueueListAdapter listAdapter = new QueueListAdapter(getActivity(), this);

        queueListView.setHasFixedSize(true);
        queueListView.setAdapter(listAdapter);
        queueListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The callback receives the adapter so that drag and move gestures act on the same list
        // that is displayed.
        QueueItemTouchHelperCallback touchHelperCallback = new QueueItemTouchHelperCallback(listAdapter);

        // Setup ItemTouchHelper
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(queueListView);

        listAdapter.setEventListener(new QueueListAdapter.EventListener() {
            @Override
            public void onItemViewClicked(View v) {
                // Dispatches on the id of the clicked child view; ids matching none of the four
                // branches are ignored.
                if (R.id.container == v.getId()) {
                    Log.d("QueueListViewFragment", "onItemViewClicked() container " + v.getTag(R.string.cast_queue_tag_item));
                    handleItemClick(v);
                } else if (R.id.play_pause == v.getId()) {
                    Log.d("QueueListViewFragment", "onItemViewClicked() play-pause " + v.getTag(R.string.cast_queue_tag_item));
                    togglePlayPause(v);
                } else if (R.id.play_upcoming == v.getId()) {
                    dataProvider.onUpcomingPlayClicked(v, (MediaQueueItem) v.getTag(R.string.cast_queue_tag_item));
                } else if (R.id.stop_upcoming == v.getId()) {
                    dataProvider.onUpcomingStopClicked(v, (MediaQueueItem) v.getTag(R.string.cast_queue_tag_item));
                }
            }
        });

        // Any change in the provider's queue data redraws the whole list with
        // notifyDataSetChanged.
        dataProvider.setOnQueueDataChangedListener(new NLQueueDataProvider.OnQueueDataChangedListener() {
            @Override
            public void onQueueDataChanged() {
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setCastManager(NLCastManager castManager) {
        this.castManager = castManager;
    }
}
