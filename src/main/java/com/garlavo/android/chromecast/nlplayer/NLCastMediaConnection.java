/*
 * Keeps the current Cast session and its RemoteMediaClient for the media-control framework and
 * creates NLCastControl instances. The constructor adopts an already connected session and
 * registers a listener that re-reads the session and client from NLCastManager on each connection
 * change; destroy unregisters it. The connection is enabled only while a RemoteMediaClient is
 * present.
 */
package com.garlavo.android.chromecast.nlplayer;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;
import com.garlavo.android.chromecast.interfaces.OnCastConnectionChangeListener;
import com.garlavo.android.chromecast.provider.NLCastProvider;
import com.garlavo.media.control.MediaConnection;
import com.garlavo.media.control.MediaControl;
import com.garlavo.media.control.MediaRequest;

public class NLCastMediaConnection extends MediaConnection.AbstractMediaConnection {

    private final NLCastManager manager;
    private Context context;
    private CastSession castSession;
    private RemoteMediaClient remoteClient;

    private final OnCastConnectionChangeListener connectionListener = new OnCastConnectionChangeListener() {
        @Override
        public void onConnectionChange(boolean connected) {
            // Both connect and disconnect re-read the pair from the manager; the connected flag
            // itself is not used.
            setConnection(manager.getCastSession(), manager.getRemoteMediaClient());
        }
    };

    public NLCastMediaConnection(Context activity) {
        context = activity;
        manager = NLCast.getManager();
        if (manager.isConnected()) {
            setConnection(manager.getCastSession(), manager.getRemoteMediaClient());
        }
        manager.addConnectionChangeListener(connectionListener);
    }

    public void destroy() {
        context = null;
        if (manager != null) {
            manager.removeConnectionChangeListener(connectionListener);
        }
    }

    public NLCastControl getRemoteControl(NLCastProvider provider) {
        return new NLCastControl(context, this, provider);
    }

    @Override
    public NLCastControl getRemoteControl(MediaControl control, MediaRequest request) {
        // The provider comes from the request parameter stored under NLCastProvider.KEY. A missing
        // parameter gives a control with a null provider, which only adopts what the receiver is
        // playing.
        return getRemoteControl((NLCastProvider) request.getParam(NLCastProvider.KEY));
    }

    public void setConnection(CastSession session, RemoteMediaClient remoteMediaClient) {
        // If both the session and the client are unchanged, nothing happens, so repeated
        // notifications don't toggle the enabled state.
        if (castSession != session || remoteClient != remoteMediaClient) {
            if (castSession != null && remoteClient != null) {
                remoteClient = null;
            }
            if (remoteMediaClient != null) {
                remoteClient = remoteMediaClient;
            }
            castSession = session;
            remoteClient = remoteMediaClient;
            // Enabled follows the presence of a client, e.g. a disconnect that yields a null
            // client disables the connection.
            setEnabled(remoteMediaClient != null);
        }
    }

}
