/*
 * Builds the /prefupdate/linkdevice request for this device. The device id is read once from
 * DeviceUtil at construction and sent with the device type. An optional device name is added when
 * set, and NLSParseUtil parses the reply into NLSDeviceLinkResponse.
 */
package com.garlavo.services.request;

import android.content.Context;
import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceLinkResponse;
import com.garlavo.services.util.DeviceUtil;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceLinkRequest extends NLSAbsRequest<NLSDeviceLinkResponse> {
    private String deviceId;
    private String devicename;
    /**
     * Defaults to "8" unless setDevicetype replaces it; whatever it holds is put into the map,
     * including null.
     */
    private String devicetype = "8";

    public NLSDeviceLinkRequest(Context context) {
        // Captured only here and with no setter, so the id cannot change for the life of this
        // request.
        this.deviceId = DeviceUtil.getDeviceId(context);
    }

    public String getCode() {
        return "70012";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        params.put("deviceid", this.deviceId);
        params.put("devicetype", this.devicetype);
        // A null or empty name is omitted rather than sent blank.
        if (!TextUtils.isEmpty(this.devicename)) {
            params.put("devicename", this.devicename);
        }
        return params;
    }

    public String getDevicename() {
        return this.devicename;
    }

    public String getDevicetype() {
        return this.devicetype;
    }

    public String getMethodName() {
        return "/prefupdate/linkdevice";
    }

    public NLSDeviceLinkResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceLinkResponse.class);
    }

    public void setDevicename(String name) {
        this.devicename = name;
    }

    public void setDevicetype(String type) {
        this.devicetype = type;
    }

    public String toString() {
        return "NLSDeviceLinkRequest{devicename='" + this.devicename + '\'' + ", deviceid='" + this.deviceId + '\'' + ", devicetype='" + this.devicetype + '\'' + '}';
    }
}
