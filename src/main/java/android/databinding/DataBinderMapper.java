/*
 * Resolves Android data-binding layouts to their generated binding classes for this app and the
 * baseview library. getLayoutId turns a layout tag string into a layout resource id, getDataBinder
 * turns that id plus an inflated View into the matching binding via its static bind method, and
 * convertBrIdToString maps a binding-resource index back to its name. An unknown layout id gives
 * null and an unknown tag gives 0, so callers must check both. The only state is the static key
 * table in InnerBrLookup, which is fixed when the class loads.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  /**
   * Each case hands the view to the generated bind method of the class for that layout. Any id not
   * listed, including 0 from a failed getLayoutId, falls out of the switch and returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
      case com.seldavex.unknownwchat.R.layout.activity_more_app: {
        return com.seldavex.unknownwchat.databinding.ActivityMoreAppBinding.bind(view, bindingComponent);
      }
      case com.seldavex.unknownwchat.R.layout.activity_true_caller: {
        return com.seldavex.unknownwchat.databinding.ActivityTrueCallerBinding.bind(view, bindingComponent);
      }
      case com.seldavex.unknownwchat.R.layout.signature_layout: {
        return com.seldavex.unknownwchat.databinding.SignatureLayoutBinding.bind(view, bindingComponent);
      }
      case com.seldavex.unknownwchat.R.layout.settings_layout: {
        return com.seldavex.unknownwchat.databinding.SettingsLayoutBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.collapsingviewpager: {
        return com.selralix.library.baseview.databinding.CollapsingviewpagerBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.viewpagerview: {
        return com.selralix.library.baseview.databinding.ViewpagerviewBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.fragment_container: {
        return com.selralix.library.baseview.databinding.FragmentContainerBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.tab_view_layout: {
        return com.selralix.library.baseview.databinding.TabViewLayoutBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.lib_activity_gallery: {
        return com.selralix.library.baseview.databinding.LibActivityGalleryBinding.bind(view, bindingComponent);
      }
      case com.selralix.library.baseview.R.layout.lib_fab_base_activity: {
        return com.selralix.library.baseview.databinding.LibFabBaseActivityBinding.bind(view, bindingComponent);
      }
    }
    return null;
  }
  /**
   * Multi-root layouts are not mapped, so this overload returns null for every id.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  int getLayoutId(String tag) {
    // A view without a tag is treated as a non-binding layout and gets 0, the same result as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // Switching on the String hash avoids comparing the tag against every known tag; each case
    // then calls equals, so a different string with the same hash still falls through to return 0.
    final int code = tag.hashCode();
    switch(code) {
      case 1748506962: {
        // Tags have the form layout/<name>_0, where the _0 suffix is part of the exact string
        // matched.
        if(tag.equals("layout/settings_layout_0")) {
          return com.seldavex.unknownwchat.R.layout.settings_layout;
        }
        break;
      }
      case -935817385: {
        if(tag.equals("layout/lib_fab_base_activity_0")) {
          return com.selralix.library.baseview.R.layout.lib_fab_base_activity;
        }
        break;
      }
      case -107439662: {
        if(tag.equals("layout/lib_activity_gallery_0")) {
          return com.selralix.library.baseview.R.layout.lib_activity_gallery;
        }
        break;
      }
      case -142150170: {
        if(tag.equals("layout/tab_view_layout_0")) {
          return com.selralix.library.baseview.R.layout.tab_view_layout;
        }
        break;
      }
      case 1839612399: {
        if(tag.equals("layout/viewpagerview_0")) {
          return com.selralix.library.baseview.R.layout.viewpagerview;
        }
        break;
      }
      case 1088037856: {
        if(tag.equals("layout/collapsingviewpager_0")) {
          return com.selralix.library.baseview.R.layout.collapsingviewpager;
        }
        break;
      }
      case 621025864: {
        if(tag.equals("layout/fragment_container_0")) {
          return com.selralix.library.baseview.R.layout.fragment_container;
        }
        break;
      }
      case 1961824007: {
        if(tag.equals("layout/signature_layout_0")) {
          return com.seldavex.unknownwchat.R.layout.signature_layout;
        }
        break;
      }
      case -47719181: {
        if(tag.equals("layout/activity_more_app_0")) {
          return com.seldavex.unknownwchat.R.layout.activity_more_app;
        }
        break;
      }
      case 226742114: {
        if(tag.equals("layout/activity_true_caller_0")) {
          return com.seldavex.unknownwchat.R.layout.activity_true_caller;
        }
        break;
      }
    }
    // Reached both for tags that match no hash and for hash collisions that failed the equals
    // check.
    return 0;
  }
  String convertBrIdToString(int id) {
    // Bounds check against the key table. With the single entry, id 0 returns "_all" and any other
    // id, such as 1 or -1, returns null rather than throwing.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  private static class InnerBrLookup {
    /**
     * Index positions must line up with the constants in BR, where _all is 0.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
