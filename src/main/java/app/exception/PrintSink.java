/*
 * Prints each handled message as one line to a target chosen by mode: a PrintStream when mode is
 * 0, a PrintWriter for any other mode. The target is cast on every call, so a mode that does not
 * match the target's type fails with ClassCastException inside handle, not in the constructor.
 */
package app.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

import app.util2.StringHandler;

public final class PrintSink extends StringHandler {

    public final int mode;
    public final Object target;

    // mode 0 writes to a PrintStream, any other mode to a PrintWriter
    public PrintSink(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handle(String message) {
        switch (this.mode){
            case 0:
                PrintStream printstream = (PrintStream)this.target;
                printstream.println((Object)message);
                break;
            default:
                PrintWriter printwriter = (PrintWriter)this.target;
                printwriter.println((Object)message);
                break;
        }
    }
}
