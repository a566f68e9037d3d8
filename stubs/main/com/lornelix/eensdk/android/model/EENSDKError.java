// Stand-in for the EEN video SDK's EENSDKError (the maker's SDK is not served here): why the SDK
// player failed, as a code and a message.
package com.lornelix.eensdk.android.model;

public class EENSDKError {
    private final int code;
    private final String message;

    public EENSDKError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "EENSDKError(" + code + ", " + message + ")";
    }
}
