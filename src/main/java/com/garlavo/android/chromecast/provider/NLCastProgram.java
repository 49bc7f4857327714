package com.garlavo.android.chromecast.provider;

/**
 * A program (on demand or a live event) to cast.
 */
public class NLCastProgram extends NLCastBase {

    private int liveState;

    @Override
    protected String getParamsType() {
        return "program";
    }

    @Override
    protected void populate(NLCastProvider provider) {
        // Stored as text, as NLCastProvider.toProgram() reads it.
        provider.putAppDataParams("liveState", String.valueOf(liveState));
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }
}
