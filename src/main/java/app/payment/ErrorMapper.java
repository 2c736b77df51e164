/*
 * Turns a network Response of any body type into an ApiException through its single method.
 */
package app.payment;

import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.data.network.Response;

public interface ErrorMapper {
    ApiException toException(Response<?> response);
}
