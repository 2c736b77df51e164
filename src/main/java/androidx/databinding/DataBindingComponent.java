package androidx.databinding;

/**
 * The binding component interface the data binding compiler generates. No binding adapter of this
 * project is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
