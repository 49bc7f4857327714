package com.torsarex.model;

import com.torsarex.api.model.feed.Source;

import java.util.List;

/**
 * One season of a show, as the show's page lists it: its number and its episodes; the
 * constructor fixes source to season.
 */
public class SeasonModel extends CommonContentModel {

    public int number;
    public List<EpisodeModel> episodes;

    public SeasonModel() {
        super(Source.season);
    }

    public int getNumber() {
        return number;
    }

    public List<EpisodeModel> getEpisodes() {
        return episodes;
    }
}
