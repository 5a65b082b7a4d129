package androidx.databinding;

/**
 * No binding adapters are instance methods here, so the component has no getters.
 */
public interface DataBindingComponent {
}
