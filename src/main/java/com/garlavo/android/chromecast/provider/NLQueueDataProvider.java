package com.garlavo.android.chromecast.provider;

import android.content.Context;
import android.view.View;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.garlavo.android.chromecast.interfaces.SessionManagerListenerImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local copy of the receiver's media queue, kept in step with the queue status the receiver
 * sends. Edits go to the receiver, which answers with a new status. "Detached" means the receiver
 * has no queue (for example after a single video was loaded without one).
 */
public class NLQueueDataProvider {

    public static final int INVALID = -1;

    private static NLQueueDataProvider instance;

    private final Context appContext;
    private final List<MediaQueueItem> queue = new CopyOnWriteArrayList<>();
    private final Object lock = new Object();
    private MediaQueueItem currentItem;
    private MediaQueueItem upcomingItem;
    private boolean detachedQueue = true;
    private OnQueueDataChangedListener listener;
    private RemoteMediaClient registeredClient;

    public interface OnQueueDataChangedListener {
        void onQueueDataChanged();
    }

    private final SessionManagerListenerImpl sessionListener = new SessionManagerListenerImpl() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            syncWithRemoteQueue();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            syncWithRemoteQueue();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            clearQueue();
            notifyChanged();
        }
    };

    private final RemoteMediaClient.Callback remoteCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onPreloadStatusUpdated() {
            RemoteMediaClient client = getRemoteMediaClient();
            MediaStatus status = client != null ? client.getMediaStatus() : null;
            upcomingItem = status != null ? status.getQueueItemById(status.getPreloadedItemId()) : null;
            notifyChanged();
        }

        @Override
        public void onQueueStatusUpdated() {
            updateMediaQueue();
            notifyChanged();
        }

        @Override
        public void onStatusUpdated() {
            updateMediaQueue();
            notifyChanged();
        }
    };

    private NLQueueDataProvider(Context context) {
        appContext = context.getApplicationContext();
        SessionManager sessionManager = getSessionManager();
        if (sessionManager != null) {
            sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        }
        syncWithRemoteQueue();
    }

    public static synchronized NLQueueDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new NLQueueDataProvider(context);
        }
        return instance;
    }

    public boolean isQueueDetached() {
        return detachedQueue;
    }

    /**
     * @return the item's index in the queue, or INVALID.
     */
    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return INVALID;
    }

    public int getCount() {
        return queue.size();
    }

    public MediaQueueItem getItem(int position) {
        return queue.get(position);
    }

    public List<MediaQueueItem> getItems() {
        return queue;
    }

    public MediaQueueItem getCurrentItem() {
        return currentItem;
    }

    /**
     * @return the playing item's id, or MediaQueueItem.INVALID_ITEM_ID when none is playing.
     */
    public int getCurrentItemId() {
        return currentItem != null ? currentItem.getItemId() : MediaQueueItem.INVALID_ITEM_ID;
    }

    public MediaQueueItem getUpcomingItem() {
        return upcomingItem;
    }

    public void setOnQueueDataChangedListener(OnQueueDataChangedListener listener) {
        this.listener = listener;
    }

    public void onUpcomingPlayClicked(View view, MediaQueueItem item) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client != null && item != null) {
            client.queueJumpToItem(item.getItemId(), null);
        }
    }

    /**
     * Cuts the queue before the upcoming item, so the current item plays to its end and nothing
     * follows.
     */
    public void onUpcomingStopClicked(View view, MediaQueueItem item) {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null || item == null) {
            return;
        }
        int position = getPositionByItemId(item.getItemId());
        if (position == INVALID) {
            return;
        }
        int[] itemIds = new int[getCount() - position];
        for (int i = 0; i < itemIds.length; i++) {
            itemIds[i] = queue.get(i + position).getItemId();
        }
        client.queueRemoveItems(itemIds, null);
    }

    public void removeFromQueue(int position) {
        synchronized (lock) {
            RemoteMediaClient client = getRemoteMediaClient();
            if (client != null && position >= 0 && position < queue.size()) {
                client.queueRemoveItem(queue.get(position).getItemId(), null);
            }
        }
    }

    public void removeAll() {
        synchronized (lock) {
            if (queue.isEmpty()) {
                return;
            }
            RemoteMediaClient client = getRemoteMediaClient();
            if (client == null) {
                return;
            }
            int[] itemIds = new int[queue.size()];
            for (int i = 0; i < itemIds.length; i++) {
                itemIds[i] = queue.get(i).getItemId();
            }
            client.queueRemoveItems(itemIds, null);
            queue.clear();
        }
    }

    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null) {
            return;
        }
        int itemId = queue.get(fromPosition).getItemId();
        client.queueMoveItemToNewIndex(itemId, toPosition, null);
        MediaQueueItem item = queue.remove(fromPosition);
        queue.add(toPosition, item);
    }

    public void clearQueue() {
        queue.clear();
        detachedQueue = true;
        currentItem = null;
        upcomingItem = null;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onQueueDataChanged();
        }
    }

    private void syncWithRemoteQueue() {
        RemoteMediaClient client = getRemoteMediaClient();
        if (client == null) {
            return;
        }
        if (registeredClient != client) {
            if (registeredClient != null) {
                registeredClient.unregisterCallback(remoteCallback);
            }
            client.registerCallback(remoteCallback);
            registeredClient = client;
        }
        updateMediaQueue();
    }

    private void updateMediaQueue() {
        RemoteMediaClient client = getRemoteMediaClient();
        MediaStatus status = client != null ? client.getMediaStatus() : null;
        List<MediaQueueItem> items = status != null ? status.getQueueItems() : null;
        queue.clear();
        if (items == null || items.isEmpty()) {
            detachedQueue = true;
            currentItem = null;
            upcomingItem = null;
        } else {
            detachedQueue = false;
            queue.addAll(items);
            currentItem = status.getQueueItemById(status.getCurrentItemId());
            upcomingItem = status.getQueueItemById(status.getPreloadedItemId());
        }
    }

    private SessionManager getSessionManager() {
        try {
            return CastContext.getSharedInstance(appContext).getSessionManager();
        } catch (RuntimeException e) {
            // Cast is not available on this device.
            return null;
        }
    }

    private RemoteMediaClient getRemoteMediaClient() {
        SessionManager sessionManager = getSessionManager();
        CastSession session = sessionManager != null ? sessionManager.getCurrentCastSession() : null;
        if (session == null || !session.isConnected()) {
            return null;
        }
        return session.getRemoteMediaClient();
    }
}
