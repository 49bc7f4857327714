/*
 * Sends a locale change with code "70022" to "/prefupdate/localeupdate" and reduces the reply to a
 * success or failure code. The locale is fixed at construction and is always sent.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSLanguageChangeResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 更改账户的语言。
 */
public class NLSLanguageChangeRequest extends NLSAbsRequest<NLSLanguageChangeResponse> {
    private String locale;

    public NLSLanguageChangeRequest(String locale) {
        this.locale = locale;
    }

    @Override
    public String getCode() {
        return "70022";
    }

    @Override
    public String getMethodName() {
        return "/prefupdate/localeupdate";
    }

    @Override
    public NLSLanguageChangeResponse parseResponse(String jsonStr) throws ParserException {
        NLSLanguageChangeResponse response = NLSParseUtil.parseData(jsonStr, NLSLanguageChangeResponse.class);
        // The parsed code is always overwritten: it starts as "updatefailed" and becomes
        // "updatesuccess" only when the data map holds a "refresh" entry that Boolean.parseBoolean
        // reads as true, ignoring case, so "TRUE" succeeds while "yes" or a missing key fails.
        response.setCode("updatefailed");
        if (response.getData().containsKey("refresh") && Boolean.parseBoolean(response.getData("refresh"))) {
            response.setCode("updatesuccess");
        }
        return response;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Added even when locale is null, since HashMap accepts null values.
        map.put("locale", locale);
        return map;
    }

    @Override
    public String toString() {
        return "NLSLanguageChangeRequest{" +
                "locale='" + locale + '\'' +
                '}';
    }
}
