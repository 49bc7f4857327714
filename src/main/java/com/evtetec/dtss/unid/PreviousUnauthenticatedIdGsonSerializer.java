/*
 * Gson adapter that turns a PreviousId into a flat JSON object with optional unid, swid, androidId
 * and vconsent members, and back again. When reading, absent members become null and an absent
 * vconsent becomes UNKNOWN. When writing, null ids are left out.
 */
package com.evtetec.dtss.unid;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class PreviousUnauthenticatedIdGsonSerializer
    implements JsonSerializer<PreviousId >, JsonDeserializer<PreviousId> {

  @Override public PreviousId  deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Gson's getAsJsonObject throws IllegalStateException when the element is not an object.
    JsonObject jObject = json.getAsJsonObject();
    String unid = jObject.has("unid") ? jObject.get("unid").getAsString() : null;
    String swid = jObject.has("swid") ? jObject.get("swid").getAsString() : null;
    String androidId = jObject.has("androidId") ? jObject.get("androidId").getAsString() : null;
    // getState maps only 0 and 1 to explicit states; any other number, for example 7, becomes
    // UNKNOWN.
    int vconsent = jObject.has("vconsent") ? jObject.get("vconsent").getAsInt() : UnauthenticatedId.VConsentState.UNKNOWN.getValue();
    return new PreviousId(unid, swid, androidId, UnauthenticatedId.VConsentState.getState(vconsent));
  }

  @Override public JsonElement serialize(PreviousId  puid, Type type, JsonSerializationContext jsc) {
    JsonObject json = new JsonObject();
    if(puid.getUnid() != null) {
      json.addProperty("unid", puid.getUnid());
    }
    if(puid.getSwid() != null) {
      json.addProperty("swid", puid.getSwid());
    }
    if(puid.getAndroidId() != null) {
      json.addProperty("androidId", puid.getAndroidId());
    }
    if(puid.getVconsent() != null) {
      json.addProperty("vconsent", puid.getVconsent().getValue());
    }

    if(puid.getUnid() != null || puid.getSwid() != null || puid.getAndroidId() != null
       || puid.getVconsent() != UnauthenticatedId.VConsentState.UNKNOWN) {
      json.addProperty("vconsent", puid.getVconsent().getValue());
    }

    return json;
  }
}
