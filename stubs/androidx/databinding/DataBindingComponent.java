/*
 * Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
 * The binding classes only pass a component around; this app declares no instance adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
