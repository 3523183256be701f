/*
 * Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler
 * generates for each app (no registry serves it). The project binds no instance binding adapters,
 * so the generated interface has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
