/*
 * Value object for an identifier record: the ids, client and app, consent state, expiry, device
 * details and an optional earlier id. Serialization goes through one shared GsonBuilder with a
 * custom adapter registered in the static initializer, so toJson and fromJson both use
 * UnauthenticatedIdGsonSerializer. Setters are package-private, so only code in this package
 * changes a record after construction. The Context constructor reads app name, install id,
 * connection type and SDK version from DeviceUtils, then delegates to the full constructor.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

public class UnauthenticatedId {

  // *******************************************************************************
  // Private attributes
  //
  private String androidId;
  private String anon;
  /**
   * Configured once in the static block; each toJson or fromJson call builds a new Gson from it.
   */
  private static final GsonBuilder gsonBuilder = new GsonBuilder();
  private boolean debug;
  private String swid;
  private String unid;
  private String connectionType;
  private String unidInstallId;
  private String oneIdSdkVersion;
  private DeviceInfo device;
  private PreviousId previous;
  private boolean expired;
  private String clientId;
  private String appName;
  /**
   * UNKNOWN when built by the no-argument constructor, and otherwise whatever state the caller
   * passes in.
   */
  private UnauthenticatedId.VConsentState vconsent;

  static {
    gsonBuilder.registerTypeAdapter(UnauthenticatedId.class, new UnauthenticatedIdGsonSerializer());
    gsonBuilder.setPrettyPrinting();
    gsonBuilder.setVersion(1.9);
  }

  // *******************************************************************************
  // Package constructor
  //
  UnauthenticatedId() { this.vconsent = UnauthenticatedId.VConsentState.UNKNOWN; }

  static UnauthenticatedId fromJson(final String jsonString) {
    // Null and "" both return null before any Gson is built.
    if (TextUtils.isEmpty(jsonString)) {
      return null;
    }
    Gson gson = gsonBuilder.create();
    UnauthenticatedId UNID = null;
    try {
      UNID = gson.fromJson(jsonString, UnauthenticatedId.class);
    } catch (Exception e) {
      Log.e("UnauthenticatedId", "Failed to deserialize UnknownID JSON[ " + jsonString + "] via GSON error", e);
    }
    return UNID;
  }

  // *******************************************************************************
  // Public methods
  //

  /**
   * Get the androidId
   *
   * @return the android id
   */
  public String getAndroidId() { return androidId; }

  /*package*/ void setAndroidId(String androidId) { this.androidId = androidId; }

  /**
   * Get the anon
   *
   * @return the anon
   */
  public String getAnon() { return anon; }

  /*package*/ void setAnon(String anon) { this.anon = anon; }

  public String getAppName() { return appName; }

  /**
   * Get the clientId
   *
   * @return the client id
   */
  public String getClientId() { return clientId; }

  /**
   * The debug flag is not compared. Nullable strings go through DeviceUtils.safeEquals, and
   * consent is compared by its numeric value.
   */
  @Override public boolean equals(final Object object) {
    if (!(object instanceof UnauthenticatedId)) {
      return false;
    }
    // A null argument already fails the instanceof check above, so it returns false.
    if (object == this) {
      return true;
    }
    final UnauthenticatedId rhs = (UnauthenticatedId) object;
    return (DeviceUtils.safeEquals(unid, rhs.unid)) && (DeviceUtils.safeEquals(swid, rhs.swid)) && (DeviceUtils
        .safeEquals(anon, rhs.anon))
        && (DeviceUtils.safeEquals(androidId, rhs.androidId)) && (DeviceUtils.safeEquals(clientId, rhs.clientId)) && (DeviceUtils
        .safeEquals(appName, rhs.appName))
        && (expired == rhs.expired)
        && (vconsent.getValue() == rhs.getVconsent().getValue()) && device.equals(rhs.device) && connectionType.equals(rhs.connectionType) && unidInstallId.equals(rhs.unidInstallId) && (DeviceUtils.safeEquals(oneIdSdkVersion, rhs.oneIdSdkVersion)) && (previous == null ? rhs.previous == null : previous.equals(rhs.previous));
  }

  public String getConnectionType() { return connectionType; }

  public DeviceInfo getDevice() { return device; }

  public boolean isDebug() {
    return debug;
  }

  /**
   * Adds the field hashes, so their order does not matter; device and debug are not included. For
   * example, all strings null, not expired, UNKNOWN consent and no previous id gives 217 + 0 + 2 =
   * 219.
   */
  @Override public int hashCode() {
    int i = 0;
    i += (unid == null) ? 0 : unid.hashCode();
    i += (swid == null) ? 0 : swid.hashCode();
    i += (anon == null) ? 0 : anon.hashCode();
    i += (androidId == null) ? 0 : androidId.hashCode();
    i += (appName == null) ? 0 : appName.hashCode();
    i += (clientId == null) ? 0 : clientId.hashCode();
    i += expired ? 1 : 0;
    i += vconsent.getValue();
    i += (previous == null) ? 0 : previous.hashCode();
    i += (connectionType == null) ? 0 : connectionType.hashCode();
    i += (unidInstallId == null) ? 0 : unidInstallId.hashCode();
    i += (oneIdSdkVersion == null) ? 0 : oneIdSdkVersion.hashCode();
    return 217 + i;
  }

  boolean isExpired() {
    return expired;
  }

  public String getOneIdSdkVersion() { return oneIdSdkVersion; }

  PreviousId getPrevious() {
    return previous;
  }

  /**
   * Get the swid
   *
   * @return the swid
   */
  public String getSwid() {
    return swid;
  }

  /**
   * Get the unid
   *
   * @return the unid
   */
  public String getUnid() {
    return unid;
  }

  public String getUnidInstallId() { return unidInstallId; }

  /**
   * Get the vconsent
   *
   * @return the vconsent
   */
  public VConsentState getVconsent() {
    return vconsent;
  }

  /*package*/ void setDevice(DeviceInfo device) { this.device = device; }

  /*package*/ void setExpired(boolean expired) {
    this.expired = expired;
  }

  /*package*/ void setPrevious(PreviousId previous) {
    this.previous = previous;
  }

  /*package*/ void setSwid(String swid) { this.swid = swid; }

  /*package*/ void setUnid(String unid) { this.unid = unid; }

  @Override public String toString() {
    return "UNID: " + getUnid() + "\nSWID: " + getSwid() + "\nAnonSWID: " + getAnon() + "\nAndroidId: " + getAndroidId()
        + "\nClientId: " + getClientId() + "\nAppName: " + getAppName() + "\nVConsent: " + vconsent.name() + "\nExpiredTTL: " + (isExpired() ? 1 : 0) + "\nDevice: " + getDevice() + "\nPrevUnknownId: " + getPrevious()
        + "connectionType: " + getConnectionType() + "unidInstallId: " + getUnidInstallId() + "oneIdSdkVersion: " + getOneIdSdkVersion();
  }

  public enum VConsentState {
    NO_EXPLICIT(0), YES_EXPLICIT(1), UNKNOWN(2);

    /**
     * This number is what JSON stores and what equals and hashCode use.
     */
    private final int vconsent;

    VConsentState(int vconsent) {
      this.vconsent = vconsent;
    }

    /**
     * For example, 0 gives NO_EXPLICIT and 1 gives YES_EXPLICIT, while 2, negative values and
     * anything larger give UNKNOWN.
     */
    public static VConsentState getState(int vconsent_int) {
      switch (vconsent_int) {
        case 0:
          return NO_EXPLICIT;

        case 1:
          return YES_EXPLICIT;
      }

      return UNKNOWN;
    }

    public int getValue() { return vconsent; }
  }

  /*package*/ String toJson() {
    Gson gson = gsonBuilder.create();
    return gson.toJson(this);
  }

  /**
   * Calls each DeviceUtils getter once at construction, so later device changes are not reflected.
   */
  UnauthenticatedId(Context context, String clientId, String UNID_guid, String swid, String androidId, VConsentState vconsentState) {
    this(clientId, UNID_guid, swid, androidId, vconsentState, DeviceUtils.getAppName(context), DeviceUtils.getUnidInstallId(context), DeviceUtils.getConnectionType(context), DeviceUtils.getOneIdSdkVersion(context));
  }

  UnauthenticatedId(String clientId, String UNID_guid, String swid, String androidId, VConsentState vconsentState, String appName, String unidInstallId, String connectionType, String oneIdSdkVersion) {
    // Throws NullPointerException with this message before any field is set.
    Objects.requireNonNull(clientId, "ClientID cannot be null");
    // Reflects whether a debugger is attached when this object is built, including when it is
    // built during deserialization.
    this.debug = Debug.isDebuggerConnected();
    // The deserializer sets anon, expired, device and previous after this constructor returns.
    this.anon = null;
    this.previous = null;
    this.expired = false;
    this.clientId = clientId;
    this.unid = UNID_guid;
    this.swid = swid;
    this.androidId = androidId;
    this.vconsent = vconsentState;
    // A blank DeviceInfo; the deserializer replaces it through setDevice.
    this.device = new DeviceInfo();
    this.appName = appName;
    this.unidInstallId = unidInstallId;
    this.connectionType = connectionType;
    this.oneIdSdkVersion = oneIdSdkVersion;
  }
}
