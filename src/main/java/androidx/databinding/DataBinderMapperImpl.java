package androidx.databinding;

/**
 * The merged mapper the data binding compiler generates for the app; DataBindingUtil loads it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.velnebex.passport.android.DataBinderMapperImpl());
    addMapper(new jp.caldato.sdk.android.DataBinderMapperImpl());
  }
}
