package app.viewmodel;

/**
 * Toolbar data.
 */
public final class ToolbarState {

  /** The title id. */
  public final int titleId;

  /** The should hide icon. */
  public final boolean shouldHideIcon;

  /**
   * Instantiates a new toolbar data.
   *
   * @param titleId the title id
   * @param shouldHideIcon the should hide icon
   */
  public ToolbarState(int titleId, boolean shouldHideIcon) {
    this.titleId = titleId;
    this.shouldHideIcon = shouldHideIcon;
  }

  @Override
  public final String toString() {
    return "ToolbarState(titleId=" + this.titleId + ", shouldHideIcon=" + this.shouldHideIcon + ")";
  }

  @Override
  public final int hashCode() {
    // The hash is titleId times 31, plus 1 when the icon is hidden. For example, titleId 5 with
    // the icon hidden gives 156.
    int result = Integer.hashCode(this.titleId) * 31;
    return result + (this.shouldHideIcon ? 1 : 0);
  }

  @Override
  public final boolean equals(Object o) {
    // Equal only to another ToolbarState with the same titleId and flag. Null and other types give
    // false.
    if (this != o) {
      if (o instanceof ToolbarState) {
        if (this.titleId == ((ToolbarState)o).titleId && this.shouldHideIcon == ((ToolbarState)o).shouldHideIcon) {
          return true;
        }

        return false;
      }

      return false;
    } else {
      return true;
    }
  }
}
