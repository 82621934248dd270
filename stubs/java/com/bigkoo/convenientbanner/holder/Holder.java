// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner.holder.Holder): makes the
// view of one banner page and binds its data.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
