/*
 * Picks one of four ViewModels by type and passes it the single stored argument, cast to the class
 * that type expects.
 */
package app.viewmodel;

import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.callback.ClientCallbackHolder;
import app.customer.api.CaldaToRepository;
import jp.caldato.core.android.model.Notification;

import kotlin.jvm.internal.Intrinsics;

public final  class SimpleViewModelFactory implements ViewModelProvider.Factory {
    // 生成するViewModelの種類
    public final int type;

    public final Object argument;

    /**
     * Type 0 needs a CaldaToRepository, 1 a List and 2 a ClientCallbackHolder. Type 3 and any
     * other value need a Notification.
     */
    public SimpleViewModelFactory(Object argument, int type) {
        this.type = type;
        this.argument = argument;
    }

    /**
     * Fixes type 3, which goes to the default branch and gives NotificationViewModel5, and adds a
     * null check that the two-argument constructor does not make.
     */
    public SimpleViewModelFactory( Notification notification) {
        this.type = 3;
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.argument = notification;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass plays no part in the choice. An argument of the wrong class is only caught
        // here, where the cast throws ClassCastException, not when the factory is constructed.
        switch (this.type) {

            case 0: {
                return new FormViewModel((CaldaToRepository) this.argument);
            }

            case 1: {
                return new ListViewModel((List) this.argument);
            }
            case 2: {
                return new TutorialWebViewModel((ClientCallbackHolder) this.argument);
            }
            default: {
                return new NotificationViewModel5((Notification) this.argument);
            }
        }
    }
}
