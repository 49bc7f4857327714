/*
 * Groups one network's posts: network describes the account and data lists SocialModel posts, each
 * of which also carries its own network.
 */
package com.torsarex.model;

import java.util.List;

public class SocialNetworkModel {

    public NetworkModel network;
    public List<SocialModel> data;

    public NetworkModel getNetwork() {
        return network;
    }

    public void setNetwork(NetworkModel network) {
        this.network = network;
    }

    public List<SocialModel> getData() {
        return data;
    }

    public void setData(List<SocialModel> data) {
        this.data = data;
    }
}
