/*
 * Abstract base for the PCM requests. It shares parsing into NLSPCMResponse, an empty parameter
 * map and service type 3, so a subclass supplies only its code, its path and any parameters.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPCMResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.Collections;
import java.util.Map;

/**
 * 获取PCM一些数据的基类，使用PCM服务器
 */
public abstract class NLSPCMRequest extends NLSAbsRequest<NLSPCMResponse> {
    @Override
    public NLSPCMResponse parseResponse(String jsonStr) throws ParserException {
        return NLSParseUtil.parseData(jsonStr, NLSPCMResponse.class);
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return Collections.emptyMap();
    }

    /**
     * None of the heartbeat, start or stop subclasses overrides this, so each of them reports 3.
     */
    @Override
    public int getServiceType() {
        return 3;
    }
}
