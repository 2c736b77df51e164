package holder;

/**
 * Holds the screen a delayed product search runs for (ScheduledTask kind 1).
 */
public final class FragmentHolder {
    public Object owner;
}
