package com.torsarex.api.model.search;

/**
 * One autocomplete word and how often it is searched.
 */
public class AutocompleteResponse {

    private String word;
    private int frequency;

    public String getWord() {
        return word;
    }

    public int getFrequency() {
        return frequency;
    }
}
