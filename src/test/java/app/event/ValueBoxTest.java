/*
 * Checks the one-shot event wrapper. contentIfNotHandled yields the content only the first time,
 * while peekContent keeps returning it. EventObserver hands an event to its callback once, and
 * never hands over null content.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import jp.caldato.core.android.event.EventObserver;
import kotlin.Unit;

/** One-shot events: an event's content reaches its observers once. */
public class ValueBoxTest {

    @Test
    public void contentIsHandedOutOnce() {
        ValueBox<String> box = new ValueBox<>("done");
        assertEquals("done", box.contentIfNotHandled());
        assertNull(box.contentIfNotHandled());
        assertEquals("done", box.peekContent());
    }

    @Test
    public void observerSkipsHandledEvents() {
        List<String> seen = new ArrayList<>();
        EventObserver<String> observer = new EventObserver<>(value -> {
            seen.add(value);
            return Unit.INSTANCE;
        });
        ValueBox<String> event = new ValueBox<>("close");
        // The second onChanged with the same event finds it already handled, so the callback is
        // not called again.
        observer.onChanged(event);
        observer.onChanged(event);
        // A fresh event carrying null content is not passed on either, so only the first "close"
        // is recorded.
        observer.onChanged(new ValueBox<>(null));
        assertEquals(1, seen.size());
    }
}
