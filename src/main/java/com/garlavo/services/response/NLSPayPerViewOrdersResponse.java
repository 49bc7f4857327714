package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSPayPerViewOrdersResponse extends NLSResponse {
}
