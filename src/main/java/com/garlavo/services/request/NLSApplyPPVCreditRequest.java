/*
 * Builds a POST to the account-update method that applies credit. It sends the applycredit value
 * and an id when each is non-empty, and parses the reply into its response type. The constructor
 * routes both values through the setters, so the same storage path is used at construction and on
 * later changes.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSApplyPPVCreditResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSApplyPPVCreditRequest extends NLSAbsRequest<NLSApplyPPVCreditResponse>
{
    private String applyCredit;
    private String id;

    /**
     * Either argument may be null or empty; that value is then simply left out of the parameters.
     */
    public NLSApplyPPVCreditRequest(String applycredit, String id)
    {
        setApplycredit(applycredit);
        setId(id);
    }

    @Override
    public String getCode()
    {
        return "70002";
    }

    @Override
    public String getMethodName()
    {
        return "/accountupdate";
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        // A new map is built on each call from the current fields, so a setter called after
        // construction changes the next request.
        Map<String, String> params = new HashMap<String, String>();

        // Empty values are skipped: new NLSApplyPPVCreditRequest("", "42") sends only id=42. The
        // key is the lowercase applycredit, unlike the field name.
        if (!TextUtils.isEmpty(applyCredit))
        {
            params.put("applycredit", applyCredit);
        }

        if (!TextUtils.isEmpty(id))
        {
            params.put("id", id);
        }

        return params;
    }

    @Override
    public NLSApplyPPVCreditResponse parseResponse(String response) throws ParserException
    {
        return NLSParseUtil.parseData(response, NLSApplyPPVCreditResponse.class);
    }

    public void setApplycredit(String applycredit)
    {
        this.applyCredit = applycredit;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public String toString()
    {
        return "NLSApplyPPVCreditRequest{" +
                "applycredit='" + applyCredit + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
