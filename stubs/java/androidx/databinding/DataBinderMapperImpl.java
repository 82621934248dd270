// Stands in for build-generated glue: the Android Gradle plugin writes this class into every app
// that uses data binding. DataBindingUtil instantiates it by this name; it merges the app's own
// mapper (com.galvania.DataBinderMapperImpl), which in turn names the mappers of its libraries.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galvania.DataBinderMapperImpl());
  }
}
