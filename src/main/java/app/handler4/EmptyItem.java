/*
 * Bank list entry with no fields; equality is identity, so share INSTANCE.
 */
package app.handler4;

public final class EmptyItem extends BankListItem {
    public static final EmptyItem INSTANCE = new EmptyItem();
}
