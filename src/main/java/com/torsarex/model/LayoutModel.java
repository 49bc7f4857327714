/*
 * Content model tagged layout whose elements hold nested feed entries.
 */
package com.torsarex.model;

import java.util.List;

public class LayoutModel extends CommonContentModel {

    public List<FeedModel> elements;

    public LayoutModel() {
        super(FeedModel.Source.layout);
    }
}
