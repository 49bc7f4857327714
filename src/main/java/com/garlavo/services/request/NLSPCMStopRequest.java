/*
 * Stops a PCM session with code "70031" by appending the pid to "/stop/", so a pid of "abc" gives
 * "/stop/abc".
 */
package com.garlavo.services.request;

/**
 * 停止某个ticket的心跳信号。
 */
public class NLSPCMStopRequest extends NLSPCMRequest {
    private String pid;

    public NLSPCMStopRequest(String pid) {
        this.pid = pid;
    }

    @Override
    public String getCode() {
        return "70031";
    }

    @Override
    public String getMethodName() {
        return "/stop/"+pid;
    }

    @Override
    public String toString() {
        return "NLSPCMStopRequest{" +
                "pid='" + pid + '\'' +
                '}';
    }
}
