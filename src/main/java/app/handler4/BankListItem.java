package app.handler4;

/**
 * A row of the bank selection list: a bank, a kana index heading, or the empty header.
 */
public abstract class BankListItem {
}
