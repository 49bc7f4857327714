/*
 * Builds the content-level and page-name strings for a screen through chained setters. Each level
 * is the previous level's string plus ":" and its own value, and a null level repeats the level
 * below it. buildMetadata returns them together with the page type under the AdobeScreenEvar keys.
 */
package com.torsarex.analytics.adobe;

import java.util.HashMap;
import java.util.Map;

public class AdobeScreenContentBuilder {

    private String levelOneVar;
    private String levelTwoVar;
    private String levelThreeVar;
    private String levelFourVar;
    private String nameVar;

    /**
     * For example, with level one "news", level two null, level three "tech" and name "story":
     * levels one and two give "ng1us:android:news", and levels three and four give
     * "ng1us:android:news:tech". The page name is "ng1us:android:news:tech:story".
     */
    private String buildLevelFour() {
        if (levelFourVar == null) {
            return buildLevelThree();
        }

        return buildLevelThree() + ":" + levelFourVar;
    }

    private String buildLevelOne() {
        if (levelOneVar == null) {
            // With no level one the chain starts from "", so level two "x" alone gives ":x".
            return "";
        }

        return "ng1us:android:" + levelOneVar;
    }

    private String buildLevelThree() {
        if (levelThreeVar == null) {
            return buildLevelTwo();
        }

        return buildLevelTwo() + ":" + levelThreeVar;
    }

    private String buildLevelTwo() {
        if (levelTwoVar == null) {
            return buildLevelOne();
        }

        return buildLevelOne() + ":" + levelTwoVar;
    }

    private String buildPageName() {
        if (nameVar == null) {
            return buildLevelFour();
        }

        return buildLevelFour() + ":" + nameVar;
    }

    /**
     * Can be called any number of times, and every call returns a new map. A null pageType is
     * stored as a null value.
     */
    public Map<String, String> buildMetadata(String pageType) {
        Map<String, String> metadata = new HashMap<>();
        metadata.put(AdobeScreenEvar.CONTENT_LEVEL_ONE.getKey(), buildLevelOne());
        metadata.put(AdobeScreenEvar.CONTENT_LEVEL_TWO.getKey(), buildLevelTwo());
        metadata.put(AdobeScreenEvar.CONTENT_LEVEL_THREE.getKey(), buildLevelThree());
        metadata.put(AdobeScreenEvar.CONTENT_LEVEL_FOUR.getKey(), buildLevelFour());
        metadata.put(AdobeScreenEvar.PAGE_NAME.getKey(), buildPageName());
        metadata.put(AdobeScreenEvar.PAGE_TYPE.getKey(), pageType);

        return metadata;
    }

    public AdobeScreenContentBuilder setLevelFourVar(String levelFourVar) {
        this.levelFourVar = levelFourVar;
        return this;
    }

    public AdobeScreenContentBuilder setLevelOneVar(String levelOneVar) {
        this.levelOneVar = levelOneVar;
        return this;
    }

    public AdobeScreenContentBuilder setLevelThreeVar(String levelThreeVar) {
        this.levelThreeVar = levelThreeVar;
        return this;
    }

    public AdobeScreenContentBuilder setLevelTwoVar(String levelTwoVar) {
        this.levelTwoVar = levelTwoVar;
        return this;
    }

    public AdobeScreenContentBuilder setNameVar(String nameVar) {
        this.nameVar = nameVar;
        return this;
    }
}
