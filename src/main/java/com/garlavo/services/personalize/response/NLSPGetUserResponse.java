package com.garlavo.services.personalize.response;

public class NLSPGetUserResponse extends NLSPersonalizeResponse {
}
