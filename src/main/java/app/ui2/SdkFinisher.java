package app.ui2;

import listener.ItemActionListener;

/**
 * Lets callers finish from either a Fragment or an AppCompatActivity (the members of
 * ItemActionListener, which also gives their default bodies).
 */
public interface SdkFinisher extends ItemActionListener {
}
