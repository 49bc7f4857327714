/*
 * Feed entry carrying a SocialCompositionModel; the constructor presets source to
 * socialcomposition.
 */
package com.torsarex.model;

public class FeedSocialCompositionModel extends FeedModel<SocialCompositionModel> {

    public FeedSocialCompositionModel() {
        super();
        this.source = Source.socialcomposition;
    }
}
