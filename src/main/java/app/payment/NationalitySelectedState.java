/*
 * PatternType subclass built with a fixed 4 that records an enabled flag and a required
 * nationality code.
 */
package app.payment;

import jp.caldato.core.android.model.NationalityCode;

public final class NationalitySelectedState extends state.PatternType {
    public final boolean enabled;
    public final NationalityCode nationality;

    public NationalitySelectedState(boolean enabled, NationalityCode nationalityCode) {



        super(4);



        // Runs after the superclass constructor; a null code throws here, before either field is
        // set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nationalityCode, "nationalityCode");



        this.enabled = enabled;



        this.nationality = nationalityCode;



    }



}
