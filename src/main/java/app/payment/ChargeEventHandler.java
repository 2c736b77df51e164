/*
 * Member-less interface, implemented here by ChargeSessionManager.
 */
package app.payment;

public interface ChargeEventHandler {
}
