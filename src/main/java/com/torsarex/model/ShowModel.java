/*
 * Content model for a show: episode count, next episode, seasons, channel, air date, assets and a
 * normal/bundle type, with getters, setters and a toString. The constructor tags it with
 * Source.show from the imported com.torsarex.api.model.feed.Source, not from FeedModel.Source.
 */
package com.torsarex.model;

import com.torsarex.api.model.feed.Source;
import com.torsarex.model.feed.AssetsModel;

import java.util.List;

public class ShowModel extends CommonContentModel {

    public enum ShowType {
        normal, bundle
    }

    /**
     * episodes and seasonCount are stored as given; nothing here ties them to seasons.size() or to
     * nextEpisode.
     */
    public int episodes;
    public EpisodeModel nextEpisode;
    public String description;
    public int seasonCount;
    public List<SeasonModel> seasons;
    public String channel;
    /**
     * Kept as a raw string; no date parsing happens in this class.
     */
    public String nextAirDate;
    public AssetsModel assets;

    /**
     * Null until set, and both isNormal and isBundle return false for null, so a missing type
     * counts as neither.
     */
    public ShowType showType;

    /**
     * Subclasses such as ShowCarouselModel inherit the show tag through this constructor.
     */
    public ShowModel() {
        super(Source.show);
    }

    public boolean isNormal() {
        return showType == ShowType.normal;
    }

    public boolean isBundle() {
        return showType == ShowType.bundle;
    }

    public int getEpisodes() {
        return episodes;
    }

    public void setEpisodes(int episodes) {
        this.episodes = episodes;
    }

    public EpisodeModel getNextEpisode() {
        return nextEpisode;
    }

    public void setNextEpisode(EpisodeModel nextEpisode) {
        this.nextEpisode = nextEpisode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSeasonCount() {
        return seasonCount;
    }

    public void setSeasonCount(int seasonCount) {
        this.seasonCount = seasonCount;
    }

    public List<SeasonModel> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonModel> seasons) {
        this.seasons = seasons;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getNextAirDate() {
        return nextAirDate;
    }

    public void setNextAirDate(String nextAirDate) {
        this.nextAirDate = nextAirDate;
    }


    public AssetsModel getAssets() {
        return assets;
    }

    public void setAssets(AssetsModel assets) {
        this.assets = assets;
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /**
     * Prints the inherited model type and title together with the show fields; seasonCount is left
     * out.
     */
    @Override
    public String toString() {
        return "com.torsarex.model.ShowModel{" +
                "modelType=" + getModelType() +
                ", episodes=" + episodes +
                ", title=" + getTitle() +
                ", nextEpisode=" + nextEpisode +
                ", description='" + description + '\'' +
                ", seasons=" + seasons +
                ", channel='" + channel + '\'' +
                ", nextAirDate='" + nextAirDate + '\'' +
                ", assets=" + assets +
                ", showType=" + showType +
                '}';
    }
}
