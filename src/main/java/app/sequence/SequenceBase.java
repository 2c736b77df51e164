/*
 * Empty abstract base placing the sequence helper class under UtilityBase.
 */
package app.sequence;

import android.support.v4.media.session.UtilityBase;

public abstract class SequenceBase extends UtilityBase {
}
