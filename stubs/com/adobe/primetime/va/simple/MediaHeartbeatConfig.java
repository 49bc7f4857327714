// Stand-in for com.adobe.primetime.va.simple.MediaHeartbeatConfig (Adobe's media heartbeat library
// is not in the registry).
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
  public String trackingServer;
  public String channel;
  public String appVersion;
  public String ovp;
  public String playerName;
  public Boolean ssl;
  public Boolean debugLogging;
}
