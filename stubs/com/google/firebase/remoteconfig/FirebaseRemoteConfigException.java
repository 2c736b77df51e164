/* Stand-in for Firebase Remote Config's exception (firebase-config is not served by any registry). */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {

    public enum Code {
        UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE
    }

    private final Code code;

    public FirebaseRemoteConfigException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public FirebaseRemoteConfigException(String message) {
        this(message, Code.UNKNOWN);
    }

    public Code getCode() {
        return code;
    }
}
