package common;

/**
 * Holds the account-state listener built for a choice callback.
 */
public class QueueItem {

    public Object value;

    public QueueItem(ChoiceCallback callback) {
        this.value = new ListChoiceResult(callback);
    }
}
