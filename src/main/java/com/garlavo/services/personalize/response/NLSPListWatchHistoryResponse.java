package com.garlavo.services.personalize.response;

public class NLSPListWatchHistoryResponse extends NLSPersonalizeResponse {
}
