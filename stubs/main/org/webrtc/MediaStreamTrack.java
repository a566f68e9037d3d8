// Stand-in for org.webrtc.MediaStreamTrack (WebRTC is native and cannot run here).
package org.webrtc;

public class MediaStreamTrack {
    private final String id;
    private final String kind;
    private boolean enabled = true;

    MediaStreamTrack(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return kind;
    }

    public boolean enabled() {
        return enabled;
    }

    /**
     * This only stores the flag and returns true, while WebRTC sets the native track.
     */
    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
