// Stand-in for org.webrtc.SdpObserver (WebRTC is native and cannot run here): part of the local
// talkdown-peer stand-in; see PeerConnection.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription desc);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
