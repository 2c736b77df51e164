package net.velnebex.passport.android;

/** What a favorites action did, told to the main screen's action snackbar. */
public enum ItemActionType {
    ADD_DELIVERY(0),
    DELETE_FAVORITE_PRODUCT(1);

    private final int type;

    ItemActionType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
