package android.databinding;

/**
 * Holder of binding adapters handed to the generated bindings; this project binds no adapters, so
 * it is empty (the data binding runtime jar does not ship it).
 */
public interface DataBindingComponent {
}
