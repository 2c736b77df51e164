/*
 * Integer codes 0 and 1 for the nearby and recommended store lists, read through getType.
 */
package net.velnebex.passport.android.view.adapter.intro;

public enum StoreListType {
    NEAR_BY_STORE(0),
    RECOMMEND_STORE(1);

    int type;

    StoreListType(int type) {
        this.type = type;
    }

    public int getType () {
        return this.type;
    }
}
