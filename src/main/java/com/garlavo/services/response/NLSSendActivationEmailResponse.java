package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;

public class NLSSendActivationEmailResponse extends NLSResponse {
}
