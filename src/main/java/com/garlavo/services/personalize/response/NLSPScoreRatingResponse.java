package com.garlavo.services.personalize.response;

import java.util.List;

public class NLSPScoreRatingResponse extends NLSPersonalizeResponse {

    private final List<String> ids;

    public NLSPScoreRatingResponse(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getIds() {
        return ids;
    }
}
