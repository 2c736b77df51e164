/*
 * Drag axis states for the swipe view: null means no drag, and None means a drag has begun but no
 * axis is locked yet.
 */
package app.barcode;

public enum SwipeDirection {
    None,
    Horizontal,
    Vertical
}
