// Stand-in for org.webrtc.AudioTrack (WebRTC is native and cannot run here).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    private final AudioSource source;

    AudioTrack(String id, AudioSource source) {
        super(id, "audio");
        this.source = source;
    }

    public AudioSource getSource() {
        return source;
    }
}
