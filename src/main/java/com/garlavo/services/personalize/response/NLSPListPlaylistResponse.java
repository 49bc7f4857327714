package com.garlavo.services.personalize.response;

public class NLSPListPlaylistResponse extends NLSPersonalizeResponse {
}
