/*
 * Builds the NLCastGlobalData handed to the cast layer through the NLGlobalDataProvider interface.
 * Each getGlobalData call reads the current session from the NLSClient singleton: the access
 * token, user info, the getXNLDC value and the authentication state. It combines these with the
 * token passed to the constructor, so the result reflects the session at call time rather than at
 * construction.
 */
package com.torsarex.ui.screen.video;

import com.garlavo.android.chromecast.provider.NLCastGlobalData;
import com.garlavo.android.chromecast.provider.NLGlobalDataProvider;
import com.garlavo.android.chromecast.utils.CastUtil;
import com.garlavo.services.manager.NLSClient;
import com.garlavo.services.response.NLSAuthenticationResponse;

public class CastGlobalDataProvider implements NLGlobalDataProvider
{
    /**
     * Fixed for this provider's lifetime and sent under the "ngtoken" custom-data key on every
     * call.
     */
    private String garlavoToken;

    public CastGlobalDataProvider(String garlavoToken) {
        this.garlavoToken = garlavoToken;
    }

    @Override
    public NLCastGlobalData getGlobalData() {
        NLCastGlobalData nlCastGlobalData = new NLCastGlobalData();
        String accessToken = NLSClient.getInstance().getAccessToken();
        // Strips a "Bearer " prefix so only the raw token is sent, e.g. "Bearer abc" becomes
        // "abc"; a null token stays null instead of throwing.
        accessToken = accessToken != null ? accessToken.replace("Bearer ", "") : null;
        nlCastGlobalData.putCustomData("accessToken", accessToken);
        nlCastGlobalData.putCustomData("ngtoken", this.garlavoToken);

        NLSAuthenticationResponse nlsAuthenticationResponse = NLSClient.getInstance().getUserInfo();
        // User info may be absent; the username fields are then left unset and the subscription
        // and trial flags below fall back to false.
        if (nlsAuthenticationResponse != null) {
            nlCastGlobalData.setUsername(nlsAuthenticationResponse.getUsername());
            nlCastGlobalData.setTrackUsername(nlsAuthenticationResponse.getTrackUsername());
        }
        nlCastGlobalData.setNldc(NLSClient.getInstance().getXNLDC());
        nlCastGlobalData.setAccessToken(accessToken);

        // The session id is only added when the data object reports no access token.
        if (nlCastGlobalData.getAccessToken() == null) {
            nlCastGlobalData.setJsessionid(NLSClient.getInstance().getJSSESSIONID());
        }

        nlCastGlobalData.setUserType(CastUtil.getUserType(NLSClient.getInstance().isAuthenticated(),
                                                        nlsAuthenticationResponse != null && nlsAuthenticationResponse.isHasSubscription(),
                                                        nlsAuthenticationResponse != null && Boolean.parseBoolean(nlsAuthenticationResponse.getData("isFreeTrail")),
                                                        false));

        return nlCastGlobalData;
    }
}
