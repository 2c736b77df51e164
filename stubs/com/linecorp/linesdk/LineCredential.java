package com.linecorp.linesdk;

/** Stand-in for the LINE SDK's LineCredential: what a login hands back besides the profile. */
public class LineCredential {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
