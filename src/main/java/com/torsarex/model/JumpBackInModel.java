/*
 * Content model that wraps a list of feed entries, stored as given, and is tagged with the history
 * source.
 */
package com.torsarex.model;

import java.util.List;

public class JumpBackInModel extends CommonContentModel {

    public List<FeedModel> items;

    public JumpBackInModel(List<FeedModel> items) {
        super(FeedModel.Source.history);
        this.items = items;
    }
}
