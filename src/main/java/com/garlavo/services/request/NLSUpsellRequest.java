/*
 * Builds a call to the "/accountupdate" path that carries upsell or cross-sell choices together
 * with purchase data (pay type, receipt, signature, store user id and auto-renew flags), and
 * parses the reply into NLSUpsellResponse. Every field starts unset and is filled through setters.
 * getDefaultParams adds each string only when it is non-empty, each boolean only when it is true,
 * and the pay type only when it is not null. A constant device flag is added on every call.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSUpsellResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

public class NLSUpsellRequest extends NLSAbsRequest<NLSUpsellResponse> {
    private static final long serialVersionUID = 4429553946826294163L;
    private String upsell;
    private String crosssell;
    private UpsellPayType paytype;
    private boolean googleplayautorenew;
    private String googleplaysignature;
    private String amazonuid;
    private String receipt;
    private boolean rokuautorenew;


    @Override
    public String getCode() {
        return "70074";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(upsell)) {
            map.put("upsell", upsell);
        }
        if (!TextUtils.isEmpty(crosssell)) {
            map.put("crosssell", crosssell);
        }
        if (paytype != null) {
            // The value sent comes from getValue(), the lowercase string passed to each constant's
            // constructor, rather than from the constant's name().
            map.put("paytype", paytype.getValue());
        }
        if (!TextUtils.isEmpty(receipt)) {
            map.put("receipt", receipt);
        }
        // Auto-renew flags are sent only as "true"; a false flag omits the key entirely instead of
        // sending "false".
        if (googleplayautorenew) {
            map.put("googleplayautorenew", "true");
        }
        if (!TextUtils.isEmpty(googleplaysignature)) {
            map.put("googleplaysignature", googleplaysignature);
        }
        if (!TextUtils.isEmpty(amazonuid)) {
            map.put("amazonuid", amazonuid);
        }
        if (rokuautorenew) {
            map.put("rokuautorenew", "true");
        }
        // The device key is always "true", so the map is never empty, even when no setter was
        // called.
        map.put("device", "true");
        return map;
    }

    @Override
    public String getMethodName() {
        return "/accountupdate";
    }


    @Override
    public NLSUpsellResponse parseResponse(String data) throws ParserException {
        return NLSParseUtil.parseData(data, NLSUpsellResponse.class);
    }


    public void setAmazonuid(String amazonuid) {
        this.amazonuid = amazonuid;
    }

    public void setCrosssell(String crosssell) {
        this.crosssell = crosssell;
    }

    public void setGoogleplayautorenew(boolean googleplayautorenew) {
        this.googleplayautorenew = googleplayautorenew;
    }

    public void setGoogleplaysignature(String googleplaysignature) {
        this.googleplaysignature = googleplaysignature;
    }

    /**
     * Passing null clears the pay type, so no paytype key is sent.
     */
    public void setPaytype(UpsellPayType paytype) {
        this.paytype = paytype;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setRokuautorenew(boolean rokuautorenew) {
        this.rokuautorenew = rokuautorenew;
    }

    public void setUpsell(String upsell) {
        this.upsell = upsell;
    }

    @Override
    public String toString() {
        return "NLSUpsellRequest{" +
                "upsell='" + upsell + '\'' +
                ", crosssell='" + crosssell + '\'' +
                ", paytype=" + paytype +
                ", googleplayautorenew=" + googleplayautorenew +
                ", googleplaysignature='" + googleplaysignature + '\'' +
                ", amazonuid='" + amazonuid + '\'' +
                ", rokuautorenew=" + rokuautorenew +
                ", receipt='" + receipt + '\'' +
                '}';
    }

    /**
     * Each constant holds the lowercase string that is written into the paytype parameter; a new
     * pay type needs its own string here.
     */
    public enum UpsellPayType {
        GOOGLEPLAY("googleplay"),
        AMAZON("amazon"),
        ROKU("roku");

        private String value;

        UpsellPayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
