// Stands in for build-generated glue: the Android Gradle plugin writes a DataBinderMapperImpl for
// every library module built with data binding, and com.galvania.DataBinderMapperImpl lists this
// one among its dependencies. The BaseRecyclerViewAdapterHelper library has no binding layouts of
// its own, so this mapper maps nothing.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
