package net.velnebex.passport.android;

/**
 * The tabs of the main screen's bottom navigation; index is the tab's position in its menu.
 */
public enum MainActivityState {
    FROM_MUJI(0),
    NET_STORE(1),
    SEARCH(2),
    MEMBERSHIP_CARD(3),
    FAVORITE(4);

    private final int index;

    MainActivityState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
