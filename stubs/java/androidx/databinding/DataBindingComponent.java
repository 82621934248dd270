// Stands in for build-generated glue: the Android Gradle plugin's data-binding compiler writes this
// interface into every app that uses data binding (the runtime library only refers to it). It
// declares one getter per class that holds @BindingAdapter methods; this app has none, so it is
// empty.
package androidx.databinding;

public interface DataBindingComponent {
}
