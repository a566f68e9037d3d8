// Stand-in for org.webrtc.PeerConnection (WebRTC is native and cannot run here). It keeps the
// session state of one peer in memory: the tracks added, an SDP offer written from them
// (one audio m-line per track), the local and remote descriptions and the remote candidates.
// No media flows and no ICE candidates are gathered.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeerConnection {
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onSignalingChange(SignalingState newState);
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls;
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final RTCConfiguration configuration;
    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        tracks.add(track);
        return new RtpSender(track, streamIds);
    }

    /**
     * WebRTC answers on its own thread, while this calls the observer before returning. It ignores
     * the constraints and writes only a fixed skeleton SDP.
     */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("PeerConnection is closed");
            return;
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < tracks.size(); i++) {
            MediaStreamTrack track = tracks.get(i);
            sdp.append("m=").append(track.kind()).append(" 9 UDP/TLS/RTP/SAVPF 111\r\n")
                    .append("a=mid:").append(i).append("\r\n")
                    .append("a=msid:- ").append(track.id()).append("\r\n")
                    .append("a=sendrecv\r\n");
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    /**
     * Every description succeeds here, whatever its text or the current state, and onSetFailure is
     * never called. A local answer leaves the state unchanged, while WebRTC checks the SDP and
     * returns to STABLE.
     */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        if (description != null && description.type == SessionDescription.Type.OFFER) {
            changeState(SignalingState.HAVE_LOCAL_OFFER);
        }
        sdpObserver.onSetSuccess();
    }

    /**
     * A remote offer leaves the state unchanged here, while WebRTC moves to HAVE_REMOTE_OFFER. An
     * answer is taken even when no local offer was set.
     */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        remoteDescription = description;
        if (description != null && description.type == SessionDescription.Type.ANSWER) {
            changeState(SignalingState.STABLE);
        }
        sdpObserver.onSetSuccess();
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (candidate == null) return false;
        remoteCandidates.add(candidate);
        return true;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public RTCConfiguration getConfiguration() {
        return configuration;
    }

    public void close() {
        changeState(SignalingState.CLOSED);
    }

    // Nothing native is held here, so only the added tracks are let go.
    public void dispose() {
        tracks.clear();
    }

    private void changeState(SignalingState state) {
        signalingState = state;
        observer.onSignalingChange(state);
    }
}
