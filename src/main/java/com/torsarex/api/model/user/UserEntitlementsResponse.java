package com.torsarex.api.model.user;

import java.util.List;

/**
 * The identifiers of everything the user (or guest) is entitled to.
 */
public class UserEntitlementsResponse {

    private List<String> entitlements;

    public List<String> getEntitlements() {
        return entitlements;
    }
}
