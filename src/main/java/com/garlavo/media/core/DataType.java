package com.garlavo.media.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain value types that the player hands out; the engine fills their public fields.
 */
public class DataType {

    private DataType() {
    }

    /**
     * How a source is played; the player picks it from the URL unless it is forced.
     */
    public enum SourceType {
        HLS, DASH, RTMP, MP4, OFFLINE_MP4, OTHER
    }

    /**
     * A name and its value, as events carry their parameters.
     */
    public static class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * One bitrate of a multi-bitrate stream. alias is the label shown for the resolution, if any.
     */
    public static class IdBitrate {
        public int id;
        public int bitrate;
        public String resolution;
        public String alias;

        public IdBitrate(int id, int bitrate, String resolution) {
            this.id = id;
            this.bitrate = bitrate;
            this.resolution = resolution;
        }
    }

    /**
     * One audio or subtitle stream.
     */
    public static class IdLanguage {
        public int id;
        public String language;
        public String name;

        public IdLanguage(int id, String language, String name) {
            this.id = id;
            this.language = language;
            this.name = name;
        }
    }

    /**
     * One stream of seek-bar thumbnails.
     */
    public static class IdThumbnail {
        public int id;

        public IdThumbnail(int id) {
            this.id = id;
        }
    }

    /**
     * The part of a live stream that can be sought, in microseconds.
     */
    public static class SeekRange {
        public long beginTime;
        public long endTime;

        public SeekRange(long beginTime, long endTime) {
            setSeekRange(beginTime, endTime);
        }

        public void setSeekRange(long beginTime, long endTime) {
            this.beginTime = beginTime;
            this.endTime = endTime;
        }
    }

    public static class VideoSize {
        public int width;
        public int height;

        public VideoSize(int width, int height) {
            setVideoSize(width, height);
        }

        public void setVideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * What the player knows about itself right now.
     */
    public static class PlayerInfo {
        public int bufferingPercent;
        public long bufferLength;
        public int videoWidth;
        public int videoHeight;
        public long displayFrameCount;
        public long dropFrameCount;
        public String videoCodec;
    }

    /**
     * The metadata entry (such as a thumbnail image) that covers a time of a stream.
     */
    public static class MetaDataInfo {
        public String uri;
        public long requestPosition;
        public long actualStartTime;
    }

    /**
     * The keys of the player's content encryption.
     */
    public static class KeyData {
        public String deviceKey;
        public String publicKey;
        public String privateKey;
        public String decryptKey;
    }

    /**
     * Tags of a stream's playlist that the player did not know.
     */
    public static class UnKnownTag {
        public long sequenceIndex;
        public List<String> tags = new ArrayList<>();
    }

    /**
     * A download that failed, told to the error listener.
     */
    public static class DownloadError {
    }
}
