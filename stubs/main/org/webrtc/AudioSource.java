// Stand-in for org.webrtc.AudioSource (WebRTC is native and cannot run here): the microphone
// source, described by its constraints only.
package org.webrtc;

public class AudioSource {
    private final MediaConstraints constraints;

    AudioSource(MediaConstraints constraints) {
        this.constraints = constraints;
    }

    public MediaConstraints getConstraints() {
        return constraints;
    }
}
