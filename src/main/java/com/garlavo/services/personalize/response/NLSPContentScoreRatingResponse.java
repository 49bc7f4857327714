package com.garlavo.services.personalize.response;

import java.util.Map;

public class NLSPContentScoreRatingResponse extends NLSPersonalizeResponse {

    private final Map<String, String> scores;

    public NLSPContentScoreRatingResponse(Map<String, String> scores) {
        this.scores = scores;
    }

    public Map<String, String> getScores() {
        return scores;
    }
}
