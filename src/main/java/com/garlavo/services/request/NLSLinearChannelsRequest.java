/*
 * Fetches the channel list with code "70023" from "/channels". The reply text is parsed twice:
 * once into NLSLinearChannelsResponse, then again as a list of NLSChannel, which is stored on that
 * response.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.Parser;
import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.NLSRequest;
import com.garlavo.services.bean.NLSChannel;
import com.garlavo.services.response.NLSLinearChannelsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.List;
import java.util.Map;

/**
 * 加载Linear channel列表。
 */
public class NLSLinearChannelsRequest extends NLSContentRequest<NLSLinearChannelsResponse> {

    @Override
    public String getCode() {
        return "70023";
    }

    @Override
    public String getMethodName() {
        return "/channels";
    }

    @Override
    public Class<NLSLinearChannelsResponse> getResponseClass() {
        return NLSLinearChannelsResponse.class;
    }

    @Override
    public NLSLinearChannelsResponse parseResponse(String jsonStr) throws ParserException {
        NLSLinearChannelsResponse response = NLSParseUtil.parseData(jsonStr, NLSLinearChannelsResponse.class);

        // A new Parser built from NLSRequest.newParserConfig() reads the same jsonStr as a JSON
        // list, and the resulting channels are handed to setChannels.
        Parser parser = new Parser(NLSRequest.newParserConfig());
        List<NLSChannel> list = parser.parseJsonList(jsonStr, NLSChannel.class);

        response.setChannels(list);

        return response;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        // Returns null rather than an empty map; the request sends no parameters.
        return null;
    }

}
