/*
 * Holds a search reply's action, title, total count and FeedModel result list. It has getters and
 * no setters, so nothing in this class assigns its fields.
 */
package com.torsarex.api.model;

import com.torsarex.model.FeedModel;

import java.util.List;

public class SearchResultResponse {
    private String action;
    private String title;
    private int totalCount;
    private List<FeedModel> results;

    //=====================================================
    // Public Methods
    //=====================================================
    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<FeedModel> getResults() {
        return results;
    }

}
