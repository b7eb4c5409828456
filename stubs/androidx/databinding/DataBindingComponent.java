// Stand-in for the androidx data-binding runtime: the component type handed to bindings (adapters here are static).
package androidx.databinding;

public interface DataBindingComponent {
}
