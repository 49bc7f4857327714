package com.garlavo.media.control;

/**
 * Bytes loaded from one CDN, as listed in the player's "domain,bytes;domain,bytes" string (see
 * MediaUtil.parseMultiCDNBytes).
 */
public class MultiCDNBytes {

    public final String cdnName;
    public final long bytesLoaded;

    public MultiCDNBytes(String cdnName, long bytesLoaded) {
        this.cdnName = cdnName;
        this.bytesLoaded = bytesLoaded;
    }
}
