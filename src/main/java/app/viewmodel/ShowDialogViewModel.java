package app.viewmodel;

import app.customer.api.ServiceGateway;
import app.util.ViewUtils;
import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;

/**
 * Each *Live field is the very same object as its source, so a value set on either one is seen
 * through both.
 */
public final class ShowDialogViewModel extends androidx.lifecycle.d0_2 {
    public final ServiceGateway gateway = new ServiceGateway(10);
    public final F_2 message = new F_2();
    public final F_2 messageLive = this.message;
    public final F_2 title = new F_2();
    public final F_2 titleLive = this.title;
    public final F_2 positiveButton = new F_2();
    public final F_2 positiveButtonLive = this.positiveButton;
    public final F_2 negativeButton = new F_2();
    public final F_2 negativeButtonLive = this.negativeButton;
    public final F_2 visible = new F_2(Boolean.FALSE);
    public final F_2 flag = new F_2();
    public final E_2 flagLive = ViewUtils.filterLiveData(this.flag, StateFilter.CHECK_29);
    /**
     * Starts at 8, the value of View.GONE.
     */
    public final F_2 visibility = new F_2(Integer.valueOf(8));
}
