package com.garlavo.services.personalize.response;

import com.garlavo.services.NLSResponse;

/**
 * Base of the personalization responses; the code tells how the call went ("expired" asks for a
 * new token).
 */
public class NLSPersonalizeResponse extends NLSResponse {
}
