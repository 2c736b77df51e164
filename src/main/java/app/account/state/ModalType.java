/*
 * Four modal choices; NONE is the value that names no modal.
 */
package app.account.state;

public enum ModalType {
    PROMOTE_REGISTRATION_MODAL,
    EKYC_COMPLETION_MODAL,
    APPEAL_CASH_REGISTER_CHARGE_MODAL,
    NONE;
}
