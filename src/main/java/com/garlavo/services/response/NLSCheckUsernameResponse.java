package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSCheckUsernameResponse extends NLSResponse {
}
