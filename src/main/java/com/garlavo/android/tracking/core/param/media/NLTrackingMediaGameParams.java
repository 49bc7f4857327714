/*
 * Tracking parameters for a game stream: the constructor sets media type "EVENTGAME" and media
 * status "VOD", and later setters can move these to "TEAMGAME" or "LIVE". Each setter stores one
 * key in the map and returns this, so calls can be chained.
 */
package com.garlavo.android.tracking.core.param.media;

public class NLTrackingMediaGameParams extends NLTrackingMediaParams {

    private static final long serialVersionUID = 7579671477784083084L;

    public NLTrackingMediaGameParams() {
        super("EVENTGAME");
        setMediaStatus("VOD");
    }

    public NLTrackingMediaGameParams(String id) {
        this();
        setId(id);
    }

    public NLTrackingMediaGameParams setAwayTeamName(String awayTeamName) {
        put("awayTeamName", awayTeamName);
        return this;
    }

    public NLTrackingMediaGameParams setCamera(String camera) {
        put("camera", camera);
        return this;
    }

    public NLTrackingMediaGameParams setExtId(String gameExtId) {
        put("gameExtId", gameExtId);
        return this;
    }

    public NLTrackingMediaGameParams setGameStartDate(String gameStartDate) {
        put("gameStartDate", gameStartDate);
        return this;
    }

    public NLTrackingMediaGameParams setGameStatus(int gameStatus) {
        put("gameStatus", gameStatus);
        // Only the LIVE code (1) switches the media status to "LIVE". Any other code leaves the
        // current status as it is, so a call with DVR (2) after one with LIVE keeps "LIVE".
        if (gameStatus == STATUS.LIVE.status) {
            setMediaStatus("LIVE");
        }

        return this;
    }

    public NLTrackingMediaGameParams setGameStatus(STATUS status) {
        // Stores the enum's numeric code, so ARCHIVE and FINAL both store 3. A null status throws
        // NullPointerException.
        return setGameStatus(status.status);
    }

    public NLTrackingMediaGameParams setGameType(String gameType) {
        put("gameType", gameType);
        return this;
    }

    public NLTrackingMediaGameParams setHomeTeamName(String homeTeamName) {
        put("homeTeamName", homeTeamName);
        return this;
    }

    public NLTrackingMediaGameParams setId(String id) {
        put("id", id);
        return this;
    }

    public NLTrackingMediaGameParams setIsAudio(boolean isAudio) {
        put("isAudio", isAudio);
        return this;
    }

    public NLTrackingMediaGameParams setIsGame(boolean isGame) {
        // Overwrites the media type in place; false restores the constructor default.
        setMediaType(isGame ? "TEAMGAME" : "EVENTGAME");
        return this;
    }

    public NLTrackingMediaGameParams setName(String name) {
        put("name", name);
        return this;
    }

}
