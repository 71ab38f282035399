package androidx.databinding;

/**
 * The component type ViewDataBinding takes. The data-binding compiler writes it in each app, with
 * a getter per instance binding adapter; this app's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
