/*
 * Gson adapter that maps UnauthenticatedId to a flat JSON object, with device fields written next
 * to the id fields and any previous id nested as an object. Reading requires app, clientId,
 * expiredTTL, sdk, bootloader, display, hardware, host, id, manufacturer and product; every other
 * member is optional. Writing also adds langCountry and debug, which reading ignores.
 */
package com.evtetec.dtss.unid;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class UnauthenticatedIdGsonSerializer implements JsonSerializer<UnauthenticatedId>,JsonDeserializer<UnauthenticatedId> {

  @Override public UnauthenticatedId deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    JsonObject jObject = json.getAsJsonObject();
    // If app is missing, get returns null and getAsString throws NullPointerException;
    // UnauthenticatedId.fromJson catches this and returns null.
    String app = jObject.get("app").getAsString();
    String clientId = jObject.get("clientId").getAsString();
    String unid = jObject.has("unid") ? jObject.get("unid").getAsString() : null;

      String swid = jObject.has("swid") ? jObject.get("swid").getAsString() : null;
      String anon = jObject.has("anon") ? jObject.get("anon").getAsString() : null;

      String androidId = jObject.has("androidId") ? jObject.get("androidId").getAsString() : null;
      // When vconsent is absent, the value 2 is used, which getState turns into UNKNOWN.
      int vconsent = jObject.has("vconsent") ? jObject.get("vconsent").getAsInt() : UnauthenticatedId.VConsentState.UNKNOWN.getValue();
      int expired = jObject.get("expiredTTL").getAsInt();
      String serial = jObject.has("serial") ? jObject.get("serial").getAsString() : null;
      String connectionType = jObject.has("connectionType") ? jObject.get("connectionType").getAsString() : null;
      String unidInstallId = jObject.has("unidInstallId") ? jObject.get("unidInstallId").getAsString() : null;
      String oneIdSdkVersion = jObject.has("oneIdSdkVersion") ? jObject.get("oneIdSdkVersion").getAsString() : null;

      DeviceInfo device = new DeviceInfo();
      device.setSdk(jObject.get("sdk").getAsInt());
      device.setBootloader(jObject.get("bootloader").getAsString());
      device.setDisplay(jObject.get("display").getAsString());
      device.setHardware(jObject.get("hardware").getAsString());
      device.setHost(jObject.get("host").getAsString());
      device.setId(jObject.get("id").getAsString());
      device.setManufacturer(jObject.get("manufacturer").getAsString());
      device.setProduct(jObject.get("product").getAsString());
      device.setSerial(serial);

      PreviousId previous = null;

      // Only the presence of previous is checked here; the nested element is turned back into text
      // and parsed by PreviousId.fromJson.
      JsonElement elemPrevious = json.getAsJsonObject().get("previous");
      if(elemPrevious != null) {
          previous = PreviousId.fromJson(elemPrevious.toString());
      }

      // The constructor takes debug from the current debugger state, so a serialized debug value
      // is not restored.
      UnauthenticatedId uid = new UnauthenticatedId(clientId, unid, swid, androidId, UnauthenticatedId.VConsentState.getState(vconsent), app, unidInstallId, connectionType, oneIdSdkVersion);
      uid.setAnon(anon);
      uid.setExpired(expired != 0);
      uid.setDevice(device);
      uid.setPrevious(previous);

      return uid;
  }

  @Override public JsonElement serialize(UnauthenticatedId object, Type type, JsonSerializationContext jsc) {

    JsonObject json = new JsonObject();

    json.addProperty("app", object.getAppName());
    json.addProperty("clientId", object.getClientId());

    // Read from the device when serializing, not from the object; left out when null.
    String lc = DeviceUtils.getLangCountry();
    if(lc != null) {
      json.addProperty("langCountry", lc);
    }

    // Booleans are written as 1 or 0, and expiredTTL is read back the same way.
    json.addProperty("debug", object.isDebug() ? 1 : 0);
    json.addProperty("expiredTTL", object.isExpired() ? 1 : 0);
    json.addProperty("vconsent", object.getVconsent().getValue());
    if(object.getUnid() != null) {
      json.addProperty("unid", object.getUnid());
    }
    if(object.getSwid() != null) {
      json.addProperty("swid", object.getSwid());
    }
    if(object.getAnon() != null) {
      json.addProperty("anon", object.getAnon());
    }
    if(object.getAndroidId() != null) {
      json.addProperty("androidId", object.getAndroidId());
    }

    json.addProperty("connectionType", object.getConnectionType());
    json.addProperty("unidInstallId", object.getUnidInstallId());


    // Device fields go at the top level under the same keys that deserialize reads.
    json.addProperty("sdk", object.getDevice().getSdk());
    json.addProperty("bootloader", object.getDevice().getBootloader());
    json.addProperty("display", object.getDevice().getDisplay());
    json.addProperty("hardware", object.getDevice().getHardware());
    json.addProperty("host", object.getDevice().getHost());
    json.addProperty("id", object.getDevice().getId());
    json.addProperty("manufacturer", object.getDevice().getManufacturer());

    json.addProperty("product", object.getDevice().getProduct());

    if(object.getDevice() != null) {
        json.addProperty("serial", object.getDevice().getSerial());
    }

    if(object.getPrevious() != null) {
      // The nested previous id is built with PreviousId's own builder and stored as a JSON object,
      // matching the "previous" read in deserialize.
      JsonElement elem = PreviousId.gsonBuilder.create().toJsonTree(object.getPrevious());
      json.add("previous", elem);
    }

    if (object.getOneIdSdkVersion() != null) {
      json.addProperty("oneIdSdkVersion", object.getOneIdSdkVersion());
    }
    return json;

  }

}
