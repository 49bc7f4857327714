// Stand-in for com.adobe.primetime.va.simple.MediaHeartbeat (Adobe's media heartbeat library is not
// in the registry). Plain: the tracking service is not rebuilt, so the track calls send nothing;
// the create methods fill the MediaObjects they return.
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {

  public interface MediaHeartbeatDelegate {
    MediaObject getQoSObject();

    Double getCurrentPlaybackTime();
  }

  public enum Event {
    AdBreakStart,
    AdBreakComplete,
    AdStart,
    AdComplete,
    ChapterStart,
    ChapterComplete,
    ChapterSkip,
    SeekStart,
    SeekComplete,
    BufferStart,
    BufferComplete,
    BitrateChange
  }

  private final MediaHeartbeatDelegate delegate;
  private final MediaHeartbeatConfig config;

  public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
    this.delegate = delegate;
    this.config = config;
  }

  public static MediaObject createMediaObject(String name, String mediaId, Double length,
      String streamType) {
    MediaObject mediaObject = new MediaObject();
    mediaObject.setValue("name", name);
    mediaObject.setValue("mediaid", mediaId);
    mediaObject.setValue("length", length);
    mediaObject.setValue("streamtype", streamType);
    return mediaObject;
  }

  public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
    MediaObject adBreak = new MediaObject();
    adBreak.setValue("name", name);
    adBreak.setValue("position", position);
    adBreak.setValue("starttime", startTime);
    return adBreak;
  }

  public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
    MediaObject ad = new MediaObject();
    ad.setValue("name", name);
    ad.setValue("adid", adId);
    ad.setValue("position", position);
    ad.setValue("length", length);
    return ad;
  }

  public static MediaObject createChapterObject(String name, Long position, Double length,
      Double startTime) {
    MediaObject chapter = new MediaObject();
    chapter.setValue("name", name);
    chapter.setValue("position", position);
    chapter.setValue("length", length);
    chapter.setValue("starttime", startTime);
    return chapter;
  }

  public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps,
      Long droppedFrames) {
    MediaObject qos = new MediaObject();
    qos.setValue("bitrate", bitrate);
    qos.setValue("startuptime", startupTime);
    qos.setValue("fps", fps);
    qos.setValue("droppedframes", droppedFrames);
    return qos;
  }

  public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
  }

  public void trackSessionEnd() {
  }

  public void trackPlay() {
  }

  public void trackPause() {
  }

  public void trackComplete() {
  }

  public void trackError(String errorId) {
  }

  public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
  }
}
