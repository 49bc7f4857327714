// Stand-in for com.adobe.primetime.va.simple.MediaObject (Adobe's media heartbeat library is not in
// the registry): the values describing a media item, an ad, a chapter or the playback quality.
package com.adobe.primetime.va.simple;

import java.util.HashMap;
import java.util.Map;

public class MediaObject {
  private final Map<String, Object> values = new HashMap<>();

  MediaObject() {
  }

  public void setValue(String key, Object value) {
    values.put(key, value);
  }

  @Override public String toString() {
    return values.toString();
  }
}
