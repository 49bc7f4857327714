/*
 * Feed entry carrying a SocialModel; the constructor presets source to social.
 */
package com.torsarex.model;

public class FeedSocialModel extends FeedModel<SocialModel> {

    public FeedSocialModel() {
        super();
        this.source = Source.social;
    }
}
