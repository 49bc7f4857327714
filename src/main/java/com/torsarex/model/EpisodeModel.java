package com.torsarex.model;

import com.torsarex.api.model.feed.Source;
import com.torsarex.model.feed.AssetsModel;

/**
 * One episode of a show, as a show's season lists and pages show it; the constructor fixes source
 * to episode.
 */
public class EpisodeModel extends CommonContentModel {

    public int season;
    public int number;
    public String showName;
    public String description;
    public float duration;
    public String tvRating;
    public AssetsModel assets;

    public EpisodeModel() {
        super(Source.episode);
    }

    public int getNumber() {
        return number;
    }

    public String getTvRating() {
        return tvRating;
    }

    public AssetsModel getAssets() {
        return assets;
    }
}
