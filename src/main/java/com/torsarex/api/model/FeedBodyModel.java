/*
 * Holds one page of feed results: the limit, the count, a next value and the FeedModel items,
 * exposed through getters only.
 */
package com.torsarex.api.model;

import com.torsarex.model.FeedModel;

import java.util.List;

public class FeedBodyModel {
    private int limit;
    private int count;
    private String next;
    private List<FeedModel> results;

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }

    public String getNext() {
        return next;
    }

    public List<FeedModel> getResults() {
        return results;
    }

}
