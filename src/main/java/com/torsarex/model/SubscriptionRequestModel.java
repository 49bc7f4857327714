package com.torsarex.model;

/**
 * Subscription Receipt Validation Request Model.
 */
public class SubscriptionRequestModel {

    /**
     * Defaults to "verify"; data stays null until assigned.
     */
    public String command = "verify";
    public SubscriptionRequestDataModel data;

}
