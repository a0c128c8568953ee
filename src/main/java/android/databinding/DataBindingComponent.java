package android.databinding;

/**
 * The app's binding component. The layouts use no binding adapters, so it declares nothing; the
 * data-binding compiler would generate this file.
 */
public interface DataBindingComponent {
}
