/*
 * Packages an int transition type as the argument of the navigation action from the favorite
 * screen to the search screen. The constructor boxes the value into the arguments map.
 * getArguments reads it back into a Bundle, and getTransitionType reads it back for comparison,
 * hashing and the string form.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.velnebex.passport.android.R;

public final class ActionFavoriteFragmentToSearchFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionFavoriteFragmentToSearchFragment(int transitionType) {
    this.arguments.put("transitionType", transitionType);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Guarding on the key keeps the cast below from unboxing a value that is not in the map.
    if (arguments.containsKey("transitionType")) {
      int transitionType = (int) arguments.get("transitionType");
      __result.putInt("transitionType", transitionType);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_favorite_fragment_to_search_fragment;
  }

  @SuppressWarnings("unchecked")
  public int getTransitionType() {
    return (int) arguments.get("transitionType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionFavoriteFragmentToSearchFragment that = (ActionFavoriteFragmentToSearchFragment) object;
    if (arguments.containsKey("transitionType") != that.arguments.containsKey("transitionType")) {
      return false;
    }
    // The getter unboxes to int, so a plain != compares the values.
    if (getTransitionType() != that.getTransitionType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The transition type feeds the hash directly; for example, type 2 gives 31*1+2 = 33 before
    // the action id is mixed in.
    result = 31 * result + getTransitionType();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionFavoriteFragmentToSearchFragment(actionId=" + getActionId() + "){"
        + "transitionType=" + getTransitionType()
        + "}";
  }
}
