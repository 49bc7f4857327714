package com.garlavo.services.manager;

import com.garlavo.services.request.NLSPublishPointRequest;
import com.garlavo.services.response.NLSPublishPointResponse;

/**
 * Fetches a channel's publish point again and again, every "interval" seconds of the EPG setting
 * (60 when unset), and tells the listener each time, until stopped.
 */
class PublishPointStreamer {

    private static final long DEFAULT_INTERVAL_SECONDS = 60;

    private final NLSClient client;
    private final long intervalMs;
    private Thread worker;

    PublishPointStreamer(NLSClient client, HurlHandler handler, NLSSetting setting) {
        this.client = client;
        long seconds = DEFAULT_INTERVAL_SECONDS;
        try {
            seconds = Long.parseLong(setting.getParam("interval"));
        } catch (NumberFormatException e) {
            // keeps the default
        }
        this.intervalMs = seconds * 1000L;
    }

    synchronized void start(final NLSPublishPointRequest request, final NLSStreamChangeListener listener) {
        stop();
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        NLSPublishPointResponse response = client.execute(request);
                        if (listener != null) {
                            listener.onStreamChanged(response);
                        }
                        Thread.sleep(intervalMs);
                    } catch (InterruptedException e) {
                        return;
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onError(e);
                        }
                        try {
                            Thread.sleep(intervalMs);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    }
                }
            }
        });
        worker.start();
    }

    synchronized void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }
}
