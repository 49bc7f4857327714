// Stand-in for com.adobe.primetime.va.plugins.videoplayer.ChapterInfo (Adobe's media heartbeat
// library is not in the registry).
package com.adobe.primetime.va.plugins.videoplayer;

public class ChapterInfo {
  public String name;
  public Long position;
  public Double length;
  public Double startTime;
}
