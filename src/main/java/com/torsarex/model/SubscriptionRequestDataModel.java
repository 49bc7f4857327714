package com.torsarex.model;

/**
 * Subscription Receipt Validation data wrapper.
 */
public class SubscriptionRequestDataModel {

    /**
     * Both values are null until set; nothing here checks them.
     */
    public String receipt;
    public String signature;

}
