/*
 * Feed entry carrying a QuoteModel; the constructor presets source to quote.
 */
package com.torsarex.model;

public class FeedQuoteModel extends FeedModel<QuoteModel> {

    public FeedQuoteModel() {
        super();
        this.source = Source.quote;
    }
}
