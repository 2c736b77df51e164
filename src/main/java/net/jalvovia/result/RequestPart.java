package net.jalvovia.result;

/**
 * One part of a request's query: a {@link Param} or a {@link ParamList}.
 */
public abstract class RequestPart {
}
