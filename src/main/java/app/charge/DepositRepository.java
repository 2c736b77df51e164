package app.charge;

import app.coroutines.Continuation2;

import android.content.Context;

import androidx.lifecycle.C;

import jp.caldato.core.android.data.network.TransactionsDepositRequest;

/**
 * The deposit result and status are read separately from the submit call.
 */
public interface DepositRepository {
    C getDepositResult();

    C getDepositStatus();

    Object submitDeposit(String str, TransactionsDepositRequest request, Context context, Continuation2 continuation);
}
