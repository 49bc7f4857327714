/*
 * Builds the request for one channel's details: the channel id goes out as a query parameter whose
 * key depends on the external-id flag, and an optional SEO name is appended to the method path.
 * The reply text is parsed twice, first generically into NLSChannelDetailResponse and then again
 * by that object's parseDetail.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSChannelDetailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSChannelDetailRequest extends NLSAbsRequest<NLSChannelDetailResponse> {
    private String channelId;
    /**
     * Chooses the parameter key: false sends the id under "id", true sends it under "extid".
     */
    private boolean externalId = false;
    private String seoName;

    public NLSChannelDetailRequest(String channelId) {
        this.channelId = channelId;
    }

    public String getCode() {
        return "70008";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // A null or empty id yields an empty map, so no id key is sent at all.
        if (TextUtils.isEmpty(this.channelId)) {
            return params;
        }
        if (this.externalId) {
            params.put("extid", this.channelId);
        } else {
            params.put("id", this.channelId);
        }
        return params;
    }

    public String getId() {
        return this.channelId;
    }

    public String getMethodName() {
        // Example: seoName "news" gives "/channel/news"; a null or empty name gives plain
        // "/channel".
        return TextUtils.isEmpty(this.seoName) ? "/channel" : "/channel/" + this.seoName;
    }

    public boolean isUsePost() {
        return false;
    }

    public NLSChannelDetailResponse parseResponse(String response) throws ParserException {
        NLSChannelDetailResponse result = NLSParseUtil.parseData(response, NLSChannelDetailResponse.class);
        // The same raw text goes to parseDetail after the generic parse, so the result carries
        // both.
        result.parseDetail(response);
        return result;
    }

    public void setExternalId(boolean external) {
        this.externalId = external;
    }

    public void setSeoName(String seoName) {
        this.seoName = seoName;
    }

    public String toString() {
        return "NLSChannelDetailRequest{id='" + this.channelId + '\'' + ", isExternalId=" + this.externalId + ", seoName='" + this.seoName + '\'' + '}';
    }
}
