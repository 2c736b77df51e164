package app.ui2;

import listener.SdkFinishActions;

/**
 * Lets callers finish from either a Fragment or an AppCompatActivity (the members of
 * SdkFinishActions, which also gives their default bodies).
 */
public interface SdkFinisher extends SdkFinishActions {
}
