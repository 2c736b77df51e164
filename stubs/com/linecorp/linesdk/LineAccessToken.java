package com.linecorp.linesdk;

/** Stand-in for the LINE SDK's LineAccessToken: the channel access token of a login. */
public class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
