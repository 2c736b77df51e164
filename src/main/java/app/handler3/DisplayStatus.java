/*
 * Three display states, each tied to an integer status from 0 to 2.
 */
package app.handler3;

public enum DisplayStatus {
    MIN(0),
    MAX(1),
    EXPANDED(2);

    private final Integer status;

    DisplayStatus(Integer status) { this.status = status; }
    public Integer getStatus() { return status; }
}
