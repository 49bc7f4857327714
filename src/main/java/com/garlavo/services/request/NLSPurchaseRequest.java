/*
 * Builds the parameters for a "/register" purchase call (code 70036, service type 2) on top of the
 * map from NLSIdentityRequest and parses replies into NLSPurchaseResponse. Optional fields are
 * added only when set, while "device" is always sent and defaults to true. RenewType.DEFAULT
 * carries an empty value, which keeps the renew parameters out of the map until they are set.
 * useIdentityProvider returns false for this request.
 */
package com.garlavo.services.request;

import android.text.TextUtils;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSPurchaseResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.ArrayList;
import java.util.Map;

public class NLSPurchaseRequest extends NLSIdentityRequest<NLSPurchaseResponse> {

    private String sku;
    private String id;
    private ArrayList<String> ids;
    private String promo;
    private boolean gift;
    /**
     * Both start at DEFAULT, whose value is empty, so they are left out until set; they must not
     * be set to null, because getDefaultParams calls getValue on them without a null check.
     */
    private RenewType autoRenew = RenewType.DEFAULT;
    private RenewType optInRenew = RenewType.DEFAULT;
    private boolean device = true;
    private String referUrl;
    private PayType payType;
    private String receipt;
    private String googlePlaySignature;
    private String amazonUid;
    /**
     * May be null; getDefaultParams skips them when they are null or DEFAULT.
     */
    private RenewType googlePlayAutoRenew;
    private RenewType rokuAutoRenew;

    public String getAmazonuid() {
        return amazonUid;
    }

    public RenewType getAutorenew() {
        return autoRenew;
    }

    @Override
    public String getCode() {
        return "70036";
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Starts from the parent's map, so entries written below replace any parent entry that has
        // the same key.
        Map<String, String> map = super.getDefaultParams();
        if (!TextUtils.isEmpty(sku)) {
            map.put("sku", sku);
        }
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (ids != null && !ids.isEmpty()) {
            // Each id is followed by a comma, so ["a", "b"] is sent as "a,b," with a trailing
            // comma.
            StringBuilder sb = new StringBuilder();
            for (String id : ids) {
                sb.append(id);
                sb.append(",");
            }
            map.put("ids", sb.toString());
        }
        if (!TextUtils.isEmpty(promo)) {
            map.put("promo", promo);
        }
        // DEFAULT's empty value fails this check, while ENABLE sends "true" and DISABLE sends
        // "false".
        if (!TextUtils.isEmpty(autoRenew.getValue())) {
            map.put("autorenew", autoRenew.getValue());
        }
        if (!TextUtils.isEmpty(optInRenew.getValue())) {
            map.put("optinrenew", optInRenew.getValue());
        }
        if (!TextUtils.isEmpty(referUrl)) {
            map.put("referurl",referUrl);
        }
        if (gift) {
            map.put("gift", "true");
        }
        if (payType != null) {
            map.put("paytype", payType.getValue());
        }
        if (!TextUtils.isEmpty(receipt)) {
            map.put("receipt", receipt);
        }
        if (!TextUtils.isEmpty(googlePlaySignature)) {
            map.put("googleplaysignature", googlePlaySignature);
        }
        if (!TextUtils.isEmpty(amazonUid)) {
            map.put("amazonuid", amazonUid);
        }

        // DEFAULT has to be excluded here by hand, because there is no emptiness check and it
        // would otherwise add an empty string.
        if (googlePlayAutoRenew != null && googlePlayAutoRenew != RenewType.DEFAULT) {
            map.put("googleplayautorenew", googlePlayAutoRenew.getValue());
        }

        if (rokuAutoRenew != null && rokuAutoRenew != RenewType.DEFAULT) {
            map.put("rokuautorenew", rokuAutoRenew.getValue());
        }
        // Always present, as "true" or "false".
        map.put("device",String.valueOf(device));

        return map;
    }

    public RenewType getGoogleplayautorenew() {
        return googlePlayAutoRenew;
    }

    public String getGoogleplaysignature() {
        return googlePlaySignature;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getIds() {
        return ids;
    }

    @Override
    public String getMethodName() {
        return "/register";
    }

    public RenewType getOptinrenew() {
        return optInRenew;
    }

    public PayType getPaytype() {
        return payType;
    }

    public String getPromo() {
        return promo;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getReferurl() {
        return referUrl;
    }

    public RenewType getRokuautorenew() {
        return rokuAutoRenew;
    }

    @Override
    public int getServiceType() {
        return 2;
    }

    public String getSku() {
        return sku;
    }

    public boolean isDevice() {
        return device;
    }

    public boolean isGift() {
        return gift;
    }

    @Override
    public NLSPurchaseResponse parseResponse(String response) throws ParserException {
        return NLSParseUtil.parseData(response, NLSPurchaseResponse.class);
    }

    public void setAmazonuid(String amazonuid) {
        this.amazonUid = amazonuid;
    }

    public void setAutorenew(RenewType autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public void setGoogleplayautorenew(RenewType googlePlayAutoRenew) {
        this.googlePlayAutoRenew = googlePlayAutoRenew;
    }

    public void setGoogleplaysignature(String googlePlaySignature) {
        this.googlePlaySignature = googlePlaySignature;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIds(ArrayList<String> ids) {
        this.ids = ids;
    }

    public void setOptinrenew(RenewType optInRenew) {
        this.optInRenew = optInRenew;
    }

    public void setPaytype(PayType payType) {
        this.payType = payType;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public void setReferurl(String referUrl) {
        this.referUrl = referUrl;
    }

    public void setRokuautorenew(RenewType rokuAutoRenew) {
        this.rokuAutoRenew = rokuAutoRenew;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    @Override
    public String toString() {
        return "NLSPurchaseRequest{" +
                "sku='" + sku + '\'' +
                ", id='" + id + '\'' +
                ", ids=" + ids +
                ", promo='" + promo + '\'' +
                ", gift=" + gift +
                ", autorenew=" + autoRenew +
                ", optinrenew=" + optInRenew +
                ", device=" + device +
                ", referurl='" + referUrl + '\'' +
                ", paytype=" + payType +
                ", receipt='" + receipt + '\'' +
                ", googleplaysignature='" + googlePlaySignature + '\'' +
                ", amazonuid='" + amazonUid + '\'' +
                ", googleplayautorenew=" + googlePlayAutoRenew +
                ", rokuautorenew=" + rokuAutoRenew +
                '}';
    }

    @Override
    public boolean useIdentityProvider() {
        return false;
    }

    /**
     * The lowercase value is sent as "paytype".
     */
    public enum PayType {
        GOOGLEPLAY("googleplay"), AMAZON("amazon"), ROKU("roku");

        private String value;

        PayType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * DEFAULT's empty string stands for "leave unset" in getDefaultParams.
     */
    public enum RenewType {
        ENABLE("true"), DISABLE("false"), DEFAULT("");
        private String value;

        RenewType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
