/*
 * Builds the /prefupdate/unlinkdevice request in one of two modes fixed by the constructor: by
 * link token, or by this device's id plus device type. The byToken flag picks which parameters
 * getDefaultParams sends, and NLSParseUtil parses the reply into NLSDeviceUnlinkResponse.
 */
package com.garlavo.services.request;

import android.content.Context;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceUnlinkResponse;
import com.garlavo.services.util.DeviceUtil;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceUnlinkRequest extends NLSAbsRequest<NLSDeviceUnlinkResponse> {
    /**
     * True only after the String constructor; there is no setter, so the mode never changes after
     * construction.
     */
    private boolean byToken;
    private String deviceId;
    /**
     * Used only in device mode; in token mode setDevicetype has no effect on the parameters sent.
     */
    private String devicetype = "8";
    private String linkToken;

    public NLSDeviceUnlinkRequest(Context context) {
        this.byToken = false;
        this.deviceId = DeviceUtil.getDeviceId(context);
        this.byToken = false;
    }

    public NLSDeviceUnlinkRequest(String linkToken) {
        this.byToken = false;
        this.linkToken = linkToken;
        this.byToken = true;
    }

    public String getCode() {
        return "70015";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // Token mode sends only "linktoken" and leaves deviceId null; device mode sends "deviceid"
        // and "devicetype" and no token.
        if (this.byToken) {
            params.put("linktoken", this.linkToken);
        } else {
            params.put("deviceid", this.deviceId);
            params.put("devicetype", this.devicetype);
        }
        return params;
    }

    public String getDevicetype() {
        return this.devicetype;
    }

    public String getMethodName() {
        return "/prefupdate/unlinkdevice";
    }

    public String getToken() {
        return this.linkToken;
    }

    public boolean isByToken() {
        return this.byToken;
    }

    public NLSDeviceUnlinkResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceUnlinkResponse.class);
    }

    public void setDevicetype(String type) {
        this.devicetype = type;
    }

    public String toString() {
        return "NLSDeviceUnlinkRequest{linktoken='" + this.linkToken + '\'' + ", deviceid='" + this.deviceId + '\'' + ", byToken=" + this.byToken + ", devicetype='" + this.devicetype + '\'' + '}';
    }
}
