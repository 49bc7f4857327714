/*
 * Content model for one social post: a description, the network account it came from and its
 * assets, with getters and setters. Its constructor tags it with Source.social from
 * com.torsarex.api.model.feed.Source, not from FeedModel.Source.
 */
package com.torsarex.model;

import com.torsarex.api.model.feed.Source;
import com.torsarex.model.feed.AssetsModel;

public class SocialModel extends CommonContentModel {

    public String description;
    public NetworkModel network;
    public AssetsModel assets;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public NetworkModel getNetwork() {
        return network;
    }

    public void setNetwork(NetworkModel network) {
        this.network = network;
    }

    public AssetsModel getAssets() {
        return assets;
    }

    public void setAssets(AssetsModel assets) {
        this.assets = assets;
    }

    public SocialModel() {
        super(Source.social);
    }


}
