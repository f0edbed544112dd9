/*
 * Callback that fills a data-bound row; SingleViewBaseListFragment passes its tab position as
 * from.
 */
package com.selralix.library.baseview.listeners;

import android.databinding.ViewDataBinding;

public interface SetOnBindData {

    void onBind(ViewDataBinding binding, int position, int from);
}
