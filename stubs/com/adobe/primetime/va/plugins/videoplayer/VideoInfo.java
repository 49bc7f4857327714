// Stand-in for com.adobe.primetime.va.plugins.videoplayer.VideoInfo (Adobe's media heartbeat
// library is not in the registry).
package com.adobe.primetime.va.plugins.videoplayer;

public class VideoInfo {
  public String id;
  public String name;
  public String streamType;
  public Double playhead;
  public Double length;
  public String playerName;
}
