/*
 * Sends a heartbeat for a PCM session, code "70029", with the pid given to the constructor placed
 * in the path.
 */
package com.garlavo.services.request;

/**
 * 向服务器发送心跳信号。
 */
public class NLSPCMHeartbeatRequest extends NLSPCMRequest {
    private String pid;

    public NLSPCMHeartbeatRequest(String pid) {
        this.pid = pid;
    }

    @Override
    public String getCode() {
        return "70029";
    }

    @Override
    public String getMethodName() {
        // A pid of "abc" gives "/pulse/abc"; a null pid gives "/pulse/null", because string
        // concatenation prints null.
        return "/pulse/"+pid;
    }

    @Override
    public String toString() {
        return "NLSPCMHeartbeatRequest{" +
                "pid='" + pid + '\'' +
                '}';
    }
}
