package com.garlavo.services.personalize.response;

public class NLSPListRatingResponse extends NLSPersonalizeResponse {
}
