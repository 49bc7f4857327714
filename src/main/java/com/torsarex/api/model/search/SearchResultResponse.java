package com.torsarex.api.model.search;

import com.torsarex.api.model.feed.FeedResponse;

import java.util.List;

/**
 * One group of search results (an action such as read, look or watch) and how many there are in
 * all.
 */
public class SearchResultResponse {

    private String action;
    private String title;
    private int totalCount;
    private List<FeedResponse> results;

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<FeedResponse> getResults() {
        return results;
    }
}
