/*
 * Pairs a show with related feed entries; FeedModel here is the imported
 * com.torsarex.model.feed.FeedModel.
 */
package com.torsarex.model;

import com.torsarex.model.feed.FeedModel;

import java.util.List;

public class ShowRelatedModel {
    public final ShowModel show;
    public final List<FeedModel> related;

    public ShowRelatedModel(ShowModel show, List<FeedModel> related) {
        this.show = show;
        this.related = related;
    }
}
