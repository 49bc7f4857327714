/*
 * Builds a call to the "/sessionpoll" path whose only parameter is an optional uid, and parses the
 * reply with NLSParseUtil into NLSSessionCheckResponse. The no-argument constructor leaves uid
 * null; setUid may fill it before the parameters are read.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSSessionCheckResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话轮询请求, 检查当前会话状态
 */

public class NLSSessionCheckRequest extends NLSAbsRequest<NLSSessionCheckResponse> {
    private String uid;

    public NLSSessionCheckRequest() {
    }

    @Override
    public String getCode() {
        return "70044";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        // A null or empty uid gives an empty map instead of a uid key.
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return "/sessionpoll";
    }

    public String getUid() {
        return uid;
    }

    @Override
    public NLSSessionCheckResponse parseResponse(String data) throws ParserException {
        // Any parse failure is thrown to the caller as ParserException.
        return NLSParseUtil.parseData(data, NLSSessionCheckResponse.class);
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "NLSSessionCheckRequest{" +
                "uid='" + uid + '\'' +
                '}';
    }
}
