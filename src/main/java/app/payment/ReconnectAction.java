/*
 * LiveData observer that does one of three jobs, chosen by kind. Kind 0 routes charge events from
 * ChargeSessionManager.eventState to a NotificationViewModel by event ordinal and payload token.
 * Kind 1 unwraps a ValueBox once and passes its content to a callback. Any other kind joins a bank
 * account's kanji bank and branch names and posts them to a MediatorLiveData.
 * RegisterSseObserverJob removes the view model's sseObserver from eventState.
 */
package app.payment;

import app.event.ValueBox;
import jp.caldato.core.android.data.network.SSENotificationPayload;
import jp.caldato.core.android.model.BankAccount;
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto;
import jp.caldato.core.android.model.dto.PaymentNotificationDto;

public final class ReconnectAction implements androidx.lifecycle.Observer {
    /**
     * Must match target: 0 needs a NotificationViewModel, 1 a Function1, and anything else a
     * MediatorLiveData, because onChanged casts without checking.
     */
    public final int kind;
    public final Object target;

    /**
     * The callback form fixes kind at 1, and a null callback throws.
     */
    public ReconnectAction(kotlin.jvm.functions.Function1 unaryFunction) {

        this.kind = 1;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unaryFunction, "onEventUnhandledContent");

        this.target = unaryFunction;

    }


    public ReconnectAction(Object target, int kind) {

        this.kind = kind;

        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        String token;

        String content;

        String token2;

        String content2;

        Object content3;




        Object target = this.target;



        switch (this.kind) {

            case 0:



                ChargeEventData eventData = (ChargeEventData) obj;



                // Routing depends on the constant order in ChargeEventType. Ordinals 1 and 2 go to
                // payment tokens, 3 and 4 to cash register tokens, and any other ordinal is
                // ignored, so reordering the enum changes which branch runs.
                int ordinal = eventData.type.ordinal();



                NotificationViewModel notificationViewModel = (NotificationViewModel) target;



                SSENotificationPayload payload = eventData.payload;



                if (ordinal == 1) {



                    notificationViewModel.getClass();



                    if (payload != null) {



                        token = payload.getToken();



                    } else {



                        token = null;



                    }



                    // Nothing happens when the payload or its token is null, or when the token is
                    // not in the view model's tracked set.
                    if (token != null && notificationViewModel.paymentTokens.contains(token)) {



                        // Posts a START notification boxed in a ValueBox, which kind 1 observers
                        // unwrap only once.
                        notificationViewModel.paymentStatusLiveData.postValue(new ValueBox(new PaymentNotificationDto(PaymentNotificationDto.Status.START, token, null, null, null, null, "", null)));



                        return;



                    }



                    return;



                }



                // The fetch jobs below run in GlobalScope on the view model's defaultDispatcher
                // and are not cancelled with the view model.
                kotlinx.coroutines.GlobalScope w22 = kotlinx.coroutines.GlobalScope.INSTANCE;



                if (ordinal == 2) {



                    notificationViewModel.getClass();



                    if (payload != null) {



                        content = payload.getToken();



                    } else {



                        content = null;



                    }



                    if (content != null && notificationViewModel.paymentTokens.contains(content)) {



                        // Ordinal 2 posts nothing directly; it launches PaymentStatusFetcher with
                        // the token.
                        kotlinx.coroutines.BuildersKt.launch(w22, notificationViewModel.defaultDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new PaymentStatusFetcher(notificationViewModel, content));



                        return;



                    }



                    return;



                }



                if (ordinal == 3) {



                    notificationViewModel.getClass();



                    if (payload != null) {



                        content2 = payload.getToken();



                    } else {



                        content2 = null;



                    }



                    // Same as ordinal 1, but checked against cashRegisterTokens and posted to
                    // cashRegisterStatusLiveData.
                    if (content2 != null && notificationViewModel.cashRegisterTokens.contains(content2)) {



                        notificationViewModel.cashRegisterStatusLiveData.postValue(new ValueBox(new CashRegisterChargeNotificationDto(CashRegisterChargeNotificationDto.Status.START, content2, null, null, null, null, "", null)));



                        return;



                    }



                    return;



                }



                if (ordinal == 4) {



                    notificationViewModel.getClass();



                    if (payload != null) {



                        token2 = payload.getToken();



                    } else {



                        token2 = null;



                    }



                    if (token2 != null && notificationViewModel.cashRegisterTokens.contains(token2)) {



                        // Same as ordinal 2, for cash register tokens.
                        kotlinx.coroutines.BuildersKt.launch(w22, notificationViewModel.defaultDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new CashRegisterStatusFetcher(notificationViewModel, token2));



                        return;



                    }



                    return;



                }



                return;



            case 1:



                ValueBox valueBox = (ValueBox) obj;



                if (valueBox != null) {



                    // the content is handed out only once
                    if (valueBox.flag) {



                        content3 = null;



                    } else {



                        // The flag is set before the callback runs, so a second delivery of the
                        // same box, for example to another observer, yields null and calls
                        // nothing.
                        valueBox.flag = true;



                        content3 = valueBox.value;



                    }



                    // A box whose value is null is still consumed, but the callback is not called.
                    if (content3 != null) {



                        ((kotlin.jvm.functions.Function1) target).invoke(content3);



                        return;



                    }



                    return;



                }



                return;



            default:



                BankAccount bankAccount = (BankAccount) obj;



                // The names are joined with no separator, and a null name appears as the text
                // null.
                String str = bankAccount.getBankKanjiName() + bankAccount.getBranchKanjiName();



                ((androidx.lifecycle.MediatorLiveData) target).postValue(str);



                return;



        }



    }



}
