/*
 * Builds a multipart builder of form type holding one form-data part made from a field name, a
 * file name and a request body. invoke exposes the same call as a three-argument function object,
 * and FORM_PART_INSTANCE is a shared instance of it.
 */
package app.viewmodel;

import jp.caldato.core.android.data.network.MultipartBody;
import jp.caldato.core.android.data.network.RequestBody;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class FormPartFactory extends Lambda implements Function3 {
    public static final FormPartFactory FORM_PART_INSTANCE = new FormPartFactory(3);

    public FormPartFactory(int arity) {
        super(arity);
    }

    public static MultipartBody.Builder buildFormPart(String name, String filename, RequestBody requestBody) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(requestBody, "body");
        return new MultipartBody.Builder().setType(MultipartBody.Companion.getFORM()).addFormDataPart(name, filename, requestBody);
    }

    @Override
    public final Object invoke(Object name, Object filename, Object body) {
        // Each argument is cast before the null checks run, so an argument of the wrong type fails
        // with ClassCastException.
        return buildFormPart((String) name, (String) filename, (RequestBody) body);
    }
}
