/*
 * Content model tagged socialcomposition whose elements group social posts by network, each
 * element pairing one NetworkModel with its SocialModel list.
 */
package com.torsarex.model;

import java.util.List;

public class SocialCompositionModel extends CommonContentModel {

    public List<SocialNetworkModel> elements;

    public List<SocialNetworkModel> getElements() {
        return elements;
    }

    public void setElements(List<SocialNetworkModel> elements) {
        this.elements = elements;
    }

    public SocialCompositionModel() {
        super(FeedModel.Source.socialcomposition);
    }
}
