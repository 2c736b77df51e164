package net.jalvovia.result;

/**
 * The outcome of one HTTP request: a {@link Success} with the status and the body read, or a {@link Failure}
 * with the exception the request failed with.
 */
public abstract sealed class HttpResult permits Success, Failure {
}
