// Stand-in for the player SDK's MediaDrmCallback (its copy of the early ExoPlayer DRM interface):
// the app answers the DRM key and provisioning requests.
package com.garlavo.media.core.drm;

import android.media.MediaDrm;

import java.util.UUID;

public interface MediaDrmCallback {

    byte[] executeProvisionRequest(UUID uuid, MediaDrm.ProvisionRequest request) throws Exception;

    byte[] executeKeyRequest(UUID uuid, MediaDrm.KeyRequest request) throws Exception;
}
