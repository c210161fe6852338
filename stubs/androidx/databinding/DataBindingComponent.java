// Stand-in for the data binding runtime's DataBindingComponent: the holder of binding adapters, which this app has none of.
package androidx.databinding;

public interface DataBindingComponent {
}
