package com.garlavo.services.response;

import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;
import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSProgram;

/**
 * A program and whether it is blacked out where the device is.
 */
public class NLSProgramDetailsResponse extends NLSResponse {

    private NLSProgram detail;

    /**
     * Reads the detail from the same JSON that the response itself was read from.
     */
    public void parseDetail(String json) throws ParserException {
        detail = new Parser(NLSRequest.newParserConfig()).parseJson(json, NLSProgram.class);
    }

    public NLSProgram getDetail() {
        return detail;
    }

    public boolean isBlackout() {
        return detail != null && detail.isBlackout();
    }
}
