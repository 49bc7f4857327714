package com.garlavo.android.chromecast.provider;

/**
 * A live channel to cast, with the show on air.
 */
public class NLCastChannel extends NLCastBase {

    private String epgShowName;
    private String epgShowTime;

    @Override
    protected String getParamsType() {
        return "channel";
    }

    @Override
    protected void populate(NLCastProvider provider) {
        provider.setLive(true);
        provider.setEpgShowName(epgShowName);
        provider.setEpgShowTime(epgShowTime);
    }

    public void setEpgShowName(String epgShowName) {
        this.epgShowName = epgShowName;
    }

    public void setEpgShowTime(String epgShowTime) {
        this.epgShowTime = epgShowTime;
    }
}
