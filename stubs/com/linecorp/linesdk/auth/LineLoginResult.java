/*
 * Holds the code, profile and credential as passed; unlike the LINE SDK class, it has no isSuccess
 * or ID token.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/** Stand-in for the LINE SDK's LineLoginResult: response code, profile and credential. */
public class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineProfile lineProfile;
    private final LineCredential lineCredential;

    public LineLoginResult(LineApiResponseCode responseCode, LineProfile lineProfile, LineCredential lineCredential) {
        this.responseCode = responseCode;
        this.lineProfile = lineProfile;
        this.lineCredential = lineCredential;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public LineProfile getLineProfile() {
        return lineProfile;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }
}
