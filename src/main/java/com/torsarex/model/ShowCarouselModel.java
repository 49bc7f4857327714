/*
 * A ShowModel that also holds a list of shows and two fixed header ints; its implicit super() tags
 * it as show.
 */
package com.torsarex.model;

import java.util.List;

public class ShowCarouselModel extends ShowModel {

    public List<ShowModel> showModels;
    public final int topHeader;
    public final int bottomHeader;

    public ShowCarouselModel(List<ShowModel> showModels, int topHeader, int bottomHeader) {
        this.showModels = showModels;
        this.topHeader = topHeader;
        this.bottomHeader = bottomHeader;
    }
}
