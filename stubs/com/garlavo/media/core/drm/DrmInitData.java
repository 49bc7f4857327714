// Stand-in for the player SDK's DrmInitData (its copy of the early ExoPlayer type): the scheme data
// a DRM session is opened with, by scheme UUID.
package com.garlavo.media.core.drm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface DrmInitData {

    SchemeInitData get(UUID schemeUuid);

    final class Mapped implements DrmInitData {

        private final Map<UUID, SchemeInitData> schemeData = new HashMap<>();

        @Override
        public SchemeInitData get(UUID schemeUuid) {
            return schemeData.get(schemeUuid);
        }

        public void put(UUID schemeUuid, SchemeInitData data) {
            schemeData.put(schemeUuid, data);
        }
    }

    final class SchemeInitData {

        public final String mimeType;
        public final byte[] data;

        public SchemeInitData(String mimeType, byte[] data) {
            this.mimeType = mimeType;
            this.data = data;
        }
    }
}
