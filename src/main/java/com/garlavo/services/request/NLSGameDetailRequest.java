/*
 * Builds the request for one game's details: the SEO name goes into the path, while an external id
 * and two opt-in flags go out as parameters. As with channel detail, the reply is parsed
 * generically into NLSGameDetailResponse and then again by its parseDetail.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSGameDetailResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSGameDetailRequest extends NLSAbsRequest<NLSGameDetailResponse> {
    private String extId;
    private boolean purchases;
    private String seoName;
    private boolean downloads;

    public NLSGameDetailRequest(String seoName) {
        this.seoName = seoName;
    }

    public String getCode() {
        return "70018";
    }

    public Map<String, String> getDefaultParams() {
        Map<String, String> params = new HashMap();
        // Flags are sent only when true, as the string "true"; false flags are left out.
        if (this.purchases) {
            params.put("purchases", "true");
        }
        if (this.downloads) {
            params.put("downloads", "true");
        }
        // extid does not depend on the path name, so both can be sent together.
        if (!TextUtils.isEmpty(this.extId)) {
            params.put("extid", this.extId);
        }
        return params;
    }

    public String getMethodName() {
        // Example: seoName "final" gives "/game/final"; a null or empty name falls back to
        // "/game".
        return TextUtils.isEmpty(this.seoName) ? "/game" : "/game/" + this.seoName;
    }

    public boolean isUsePost() {
        return false;
    }

    public NLSGameDetailResponse parseResponse(String response) throws ParserException {
        NLSGameDetailResponse result = NLSParseUtil.parseData(response, NLSGameDetailResponse.class);
        // The same raw text is parsed a second time by parseDetail on the generically parsed
        // result.
        result.parseDetail(response);
        return result;
    }

    public void setDownloads(boolean downloads) {
        this.downloads = downloads;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public void setPurchases(boolean purchases) {
        this.purchases = purchases;
    }

    public String toString() {
        return "NLSGameDetailRequest{seoName='" + this.seoName + '\'' + ", purchases=" + this.purchases + ", downloads=" + this.downloads + ", extId='" + this.extId + '\'' + '}';
    }
}
