/*
 * Models one feed entry read from JSON with Gson: a content payload of type M together with
 * action, source and display tags and a source id and name. The three nested enums list the tag
 * values Gson accepts, with @SerializedName mapping hyphenated JSON names onto Java constants.
 * Subclasses fix M and preset source in their constructors. typeMap pairs each Source value with
 * the subclass that carries it, so code holding a Source can look up the class to build.
 */
package com.torsarex.model;

import com.google.gson.annotations.SerializedName;

import java.util.EnumMap;

/**
 * M is bounded by CommonContentModel, so data is a content model or null; each Feed*Model subclass
 * fixes M to one model class.
 */
public class FeedModel<M extends CommonContentModel> extends IdModel {

    public static final String MAGAZINE_SOURCE = "9af83c1e-1fdc-3710-b252-c42eedb1b7c1";
    public static final String UNKNOWN_SOURCE = "UNKNOWN SOURCE";

    public enum Display {

        @SerializedName("compact-left")
        compact_left,

        @SerializedName("compact-right")
        compact_right,
        hero,

        @SerializedName("hero-top-scroll")
        hero_top_scroll,

        @SerializedName("new-content")
        new_content,

        @SerializedName("new-episode")
        new_episode,

        @SerializedName("quad-hero-top")
        quad_hero_top,

        @SerializedName("quad-hero-2nd-hero-3rd")
        quad_hero_2nd_hero_3rd,

        @SerializedName("quote-single-light")
        quote_single_light,
        scroll,
        single,

        /**
         * The JSON value is a single string containing a slash, so
         * "triple-hero-top/triple-hero-left" maps here and not to triple_hero_top or
         * triple_hero_left.
         */
        @SerializedName("triple-hero-top/triple-hero-left")
        triple_hero_top_triple_hero_left,

        @SerializedName("triple-hero-left")
        triple_hero_left,
        @SerializedName("triple-hero-right")
        triple_hero_right,
        @SerializedName("two-hero-left")
        two_hero_left,

        @SerializedName("quad-hero-top/two-hero-vertical")
        quad_hero_top_two_hero_vertical,

        @SerializedName("quad-hero-top/quad-hero-left-hero-top")
        quad_hero_top_quad_hero_left_hero_top,
        /**
         * Unannotated, so the JSON value must use the underscore form "jump_back_in";
         * "jump-back-in" would not match.
         */
        jump_back_in,
        on_the_cover,

        /**
         * The Java name differs from the JSON value:
         * "quad-hero-2nd-hero-3rd/quad-hero-left-hero-top" becomes quad_hero, which is distinct
         * from quad_hero_2nd_hero_3rd.
         */
        @SerializedName("quad-hero-2nd-hero-3rd/quad-hero-left-hero-top")
        quad_hero,

        @SerializedName("layout-three-hero")
        layout_three_hero,

        @SerializedName("triple-hero-top")
        triple_hero_top,
        @SerializedName("two-hero-vertical")
        two_hero_vertical,
        @SerializedName("layout-two-hero")
        layout_two_hero,
        @SerializedName("layout-one-hero")
        layout_one_hero,
        @SerializedName("layout-one-2")
        layout_one_2,
        @SerializedName("layout-one-3")
        layout_one_3,
        @SerializedName("layout-one-hero-right")
        layout_one_hero_right,
        @SerializedName("layout-one-hero-left")
        layout_one_hero_left,
        @SerializedName("layout-two-hero-right")
        layout_two_hero_right,
        @SerializedName("layout-two-hero-left")
        layout_two_hero_left,
        layout_foryou_hero,
        layout_history,
        @SerializedName("small-card")
        small_card,
        @SerializedName("large-card")
        large_card,
        @SerializedName("full-card")
        full_card,

        @SerializedName("social-card")
        social_card,
    }

    public enum Action {
        all, look, read, watch
    }

    public enum Source {
        article, clip, composition, episode, instagram, issue, show, social, history, quote, layout, socialcomposition, foryou
    }

    public M data;
    public Action action;
    public Source source;
    public Display display;

    /**
     * Kept private behind accessors and, unlike the public fields, left out of toString.
     */
    private String sourceID;
    private String sourceName;

    public FeedModel() {
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceID() {
        return sourceID;
    }

    public void setSourceID(String sourceID) {
        this.sourceID = sourceID;
    }

    public M getData() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    @Override
    public String toString() {
        return "com.torsarex.model.FeedModel{" + "data=" + data +
                ", action=" + action +
                ", source=" + source +
                ", display=" + display +
                ", id=" + id +
                '}';
    }

    /**
     * Holds 11 of the 13 Source values, so get(Source.history) and get(Source.foryou) return null
     * and callers must handle a missing class. The map is filled once, in the static block, when
     * the class loads.
     */
    public static final EnumMap<Source, Class<? extends FeedModel>> typeMap = new EnumMap<>(Source.class);

    static {
        typeMap.put(Source.article, FeedArticleModel.class);
        typeMap.put(Source.composition, FeedCompositionModel.class);
        typeMap.put(Source.issue, FeedIssueModel.class);
        typeMap.put(Source.episode, FeedEpisodeModel.class);
        typeMap.put(Source.clip, FeedClipModel.class);
        typeMap.put(Source.social, FeedSocialModel.class);
        typeMap.put(Source.show, FeedShowModel.class);
        typeMap.put(Source.quote, FeedQuoteModel.class);
        typeMap.put(Source.layout, FeedLayoutModel.class);
        typeMap.put(Source.socialcomposition, FeedSocialCompositionModel.class);
        typeMap.put(Source.instagram, FeedInstagramModel.class);
    }
}
