package com.garlavo.android.chromecast.provider;

import android.text.TextUtils;

import com.garlavo.android.chromecast.NLCast;
import com.garlavo.android.chromecast.NLCastManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * What a cast request is about, in plain fields: a program, a channel or a game (the subclasses).
 * toCastProvider() turns it into the NLCastProvider the cast manager sends; NLCastProvider's
 * toProgram()/toChannel()/toGame() go the other way.
 */
public abstract class NLCastBase implements Serializable {

    private String id;
    private String contentType;
    private String name;
    private String description;
    private boolean highRes;
    private String image;
    private String bigImage;
    private String dateTimeGMT;
    private int freetrial;
    private boolean sessionpoll;
    private Map<String, String> trackingParams = new HashMap<>();
    private Map<String, String> publishPointParams = new HashMap<>();
    private Map<String, String> pptAdParams = new HashMap<>();
    private Map<String, Object> customData = new HashMap<>();

    /**
     * @return "program", "channel" or "game", stored as the provider's params type.
     */
    protected abstract String getParamsType();

    /**
     * Writes the subclass' own fields into provider.
     */
    protected abstract void populate(NLCastProvider provider);

    /**
     * Builds the provider: custom data first, then the fields here (so they win over same-named
     * custom data), the content id, the subclass' fields and last the global data of the cast
     * manager's NLGlobalDataProvider, when one is set.
     */
    public NLCastProvider toCastProvider() {
        NLCastProvider provider = new NLCastProvider();
        provider.addCustomData(customData);
        if (contentType != null) {
            provider.setContentType(contentType);
        }
        provider.setName(name);
        provider.setDescription(description);
        provider.setHighRes(highRes);
        provider.setImage(image);
        provider.setBigImage(bigImage);
        provider.setDateTimeGMT(dateTimeGMT);
        provider.setFreetrial(freetrial);
        provider.setSessionpoll(sessionpoll);
        provider.setTrackingParams(trackingParams);
        provider.setPptAdParams(pptAdParams);
        // An empty id lets the provider build one from the publish point parameters.
        provider.setPptParams(publishPointParams);
        if (!TextUtils.isEmpty(id)) {
            provider.setContentId(id);
        }
        provider.putAppDataParams("paramsType", getParamsType());
        populate(provider);

        NLCastManager manager = NLCast.getManager();
        NLGlobalDataProvider globalDataProvider = manager != null ? manager.getGlobalDataProvider() : null;
        NLCastGlobalData globalData = globalDataProvider != null ? globalDataProvider.getGlobalData() : null;
        if (globalData != null) {
            globalData.applyTo(provider);
        }
        return provider;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighRes(boolean highRes) {
        this.highRes = highRes;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setDateTimeGMT(String dateTimeGMT) {
        this.dateTimeGMT = dateTimeGMT;
    }

    public void setFreetrial(int freetrial) {
        this.freetrial = freetrial;
    }

    public void setSessionpoll(boolean sessionpoll) {
        this.sessionpoll = sessionpoll;
    }

    public void setTrackingParams(Map<String, String> trackingParams) {
        this.trackingParams = trackingParams != null ? new HashMap<>(trackingParams) : new HashMap<String, String>();
    }

    /**
     * Never null; changes to the returned map reach the request.
     */
    public Map<String, String> getPublishPointParams() {
        return publishPointParams;
    }

    public void setPublishPointParams(Map<String, String> publishPointParams) {
        this.publishPointParams = publishPointParams != null ? new HashMap<>(publishPointParams) : new HashMap<String, String>();
    }

    public void setPptAdParams(Map<String, String> pptAdParams) {
        this.pptAdParams = pptAdParams != null ? new HashMap<>(pptAdParams) : new HashMap<String, String>();
    }

    public void setCustomData(Map<String, Object> customData) {
        this.customData = customData != null ? new HashMap<>(customData) : new HashMap<String, Object>();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "', name='" + name + "', publishPointParams="
                + publishPointParams + '}';
    }
}
