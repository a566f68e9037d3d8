// Stand-in for org.webrtc.RtpSender (WebRTC is native and cannot run here).
package org.webrtc;

import java.util.List;

public class RtpSender {
    private final MediaStreamTrack track;
    private final List<String> streamIds;

    RtpSender(MediaStreamTrack track, List<String> streamIds) {
        this.track = track;
        this.streamIds = streamIds;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public List<String> getStreams() {
        return streamIds;
    }
}
