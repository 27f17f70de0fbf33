// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates into the app. This app's binding adapters are all static, so it declares no members.
package androidx.databinding;

public interface DataBindingComponent {
}
