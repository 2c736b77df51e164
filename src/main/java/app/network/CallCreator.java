package app.network;

/**
 * The connection factory handed to the SDK's SSE client; kind names the client it serves.
 */
public final class CallCreator {
    public final int kind;

    public CallCreator(int kind) {
        this.kind = kind;
    }
}
