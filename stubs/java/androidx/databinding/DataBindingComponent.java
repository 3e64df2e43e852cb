/* Stand-in for the data-binding runtime (not served): the component that binding adapters would use. */
package androidx.databinding;

public interface DataBindingComponent {
}
