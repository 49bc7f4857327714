/*
 * Fetches one program's details with code "70033" from "/program" without POST. The program id
 * comes from the constructor and is always sent. A categories flag, off by default, adds
 * categories=true when it is set. Parsing takes two steps: NLSParseUtil builds
 * NLSProgramDetailsResponse, then the same raw text is passed to that response's parseDetail.
 */
package com.garlavo.services.request;

import com.garlavo.common.parser.exception.ParserException;
import com.garlavo.services.response.NLSProgramDetailsResponse;
import com.garlavo.services.util.NLSParseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取program的详细信息,会返回:<br>
 * program（包括Episodes）,package ids, series properties（optional）, available formats等。<br>
 */
public class NLSProgramDetailsRequest extends NLSAbsRequest<NLSProgramDetailsResponse> {

    private String id;
    /**
     * False unless setCategories(true) is called, as with any boolean field.
     */
    private boolean categories;

    public NLSProgramDetailsRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return "70033";
    }

    @Override
    public String getMethodName() {
        return "/program";
    }

    @Override
    public boolean isUsePost() {
        return false;
    }

    @Override
    public NLSProgramDetailsResponse parseResponse(String jsonStr) throws ParserException {
        NLSProgramDetailsResponse response = NLSParseUtil.parseData(jsonStr, NLSProgramDetailsResponse.class);
        // A second pass over the unchanged JSON text, run on the object that the first parse
        // returned, so it must follow that parse.
        response.parseDetail(jsonStr);
        return response;
    }

    @Override
    public Map<String, String> getDefaultParams() {
        Map<String, String> map = new HashMap<String, String>();
        // Added even when id is null, since HashMap accepts null values.
        map.put("id", id);
        // Only true is sent; false adds nothing rather than categories=false.
        if (isCategories()) {
            map.put("categories", "true");
        }
        return map;
    }

    /**
     * 设置<categories>.
     *
     * @param categories the <categories>
     */
    public void setCategories(boolean categories) {
        this.categories = categories;
    }

    /**
     * 获取<id>.
     *
     * @return the <id>
     */
    public String getId() {
        return id;
    }

    /**
     * 获取<categories>.
     *
     * @return the <categories>
     */
    public boolean isCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "NLSProgramDetailsRequest{" +
                "id='" + id + '\'' +
                ", categories=" + categories +
                '}';
    }
}
