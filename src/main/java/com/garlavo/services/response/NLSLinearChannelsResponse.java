package com.garlavo.services.response;

import com.garlavo.services.NLSResponse;
import com.garlavo.services.bean.NLSChannel;

import java.util.List;

public class NLSLinearChannelsResponse extends NLSResponse {

    private List<NLSChannel> channels;

    public List<NLSChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<NLSChannel> channels) {
        this.channels = channels;
    }
}
