/*
 * Contract for submitting a deposit as a Kotlin suspending call, compiled to a trailing
 * Continuation argument, with its result and status exposed as LiveData.
 */
package app.charge;

import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.lifecycle.LiveData;

import jp.caldato.core.android.data.network.TransactionsDepositRequest;

public interface DepositRepository {
    LiveData getDepositResult();

    LiveData getDepositStatus();

    Object submitDeposit(String str, TransactionsDepositRequest request, Context context, Continuation continuation);
}
