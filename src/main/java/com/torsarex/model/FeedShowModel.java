/*
 * Feed entry carrying a ShowModel; the constructor presets source to show.
 */
package com.torsarex.model;

public class FeedShowModel extends FeedModel<ShowModel> {

    public FeedShowModel() {
        super();
        this.source = Source.show;
    }
}
