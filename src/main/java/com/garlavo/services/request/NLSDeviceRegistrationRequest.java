/*
 * Builds a /devicecode request that sends a device id and a device type, and NLSParseUtil parses
 * the reply into NLSDeviceRegistrationResponse. The Context constructor fills both values, taking
 * the id from DeviceUtil and using the fixed type "138". The two-argument constructor takes both
 * values directly.
 */
package com.garlavo.services.request;

import android.content.Context;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSDeviceRegistrationResponse;
import com.garlavo.services.util.DeviceUtil;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSDeviceRegistrationRequest extends NLSAbsRequest<NLSDeviceRegistrationResponse> {
    private String deviceId;
    private String devicetype;

    public NLSDeviceRegistrationRequest(Context context) {
        // Delegates to the two-argument constructor, so both paths set the type the same way
        // through setDeviceType.
        this(DeviceUtil.getDeviceId(context), "138");
    }

    public NLSDeviceRegistrationRequest(String deviceId, String deviceType) {
        this.deviceId = deviceId;
        setDeviceType(deviceType);
    }

    public String getCode() {
        return "70013";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // Both values are put unconditionally, so a null id or type appears as a null map value.
        params.put("deviceid", this.deviceId);
        params.put("devicetype", this.devicetype);
        return params;
    }

    public String getMethodName() {
        return "/devicecode";
    }

    public NLSDeviceRegistrationResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSDeviceRegistrationResponse.class);
    }

    public void setDeviceType(String deviceType) {
        this.devicetype = deviceType;
    }

    public String toString() {
        return "NLSDeviceRegistrationRequest{deviceid='" + this.deviceId + '\'' + ", devicetype='" + this.devicetype + '\'' + '}';
    }
}
