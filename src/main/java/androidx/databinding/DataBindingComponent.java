package androidx.databinding;

/**
 * Holder of instance binding adapters; the app has none, so it declares nothing.
 */
public interface DataBindingComponent {
}
