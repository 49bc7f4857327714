package com.torsarex.api.model.user;

import com.squareup.moshi.Json;

/**
 * Posts a one-time purchase for verification; the purchase token goes under "receipt", as in
 * VerifySubscriptionBody.
 */
public class VerifyItemBody {

    private String productId;
    @Json(name = "receipt")
    private String purchaseToken;
    private String packageName;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
