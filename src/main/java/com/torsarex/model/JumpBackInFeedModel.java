/*
 * Feed entry for a JumpBackInModel, preset to the jump_back_in display and the history source.
 */
package com.torsarex.model;

public class JumpBackInFeedModel extends FeedModel<JumpBackInModel> {

    public JumpBackInFeedModel() {
        super();
        display = Display.jump_back_in;
        source = Source.history;
    }
}
