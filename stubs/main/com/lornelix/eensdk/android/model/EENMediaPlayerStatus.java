// Stand-in for the EEN video SDK's EENMediaPlayerStatus (the maker's SDK is not served here):
// whether the SDK player's media can be played.
package com.lornelix.eensdk.android.model;

public enum EENMediaPlayerStatus {
    Unknown, Failed, ReadyToPlay
}
