/*
 * Turns a layout resource id and the root view's tag into the matching binding for three layouts,
 * and turns tags and BR ids back into layout ids and names. getDataBinder first maps the resource
 * id to a small local number, and then the tag picks the variant. That is how one layout with a
 * layout-large version gets two binding classes. Unknown ids give null or 0, which leaves the
 * lookup to the other mappers in a merged mapper.
 */
package com.brimerex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimerex.android.databinding.BaseSimpleDisclosureDialogBindingImpl;
import com.brimerex.android.databinding.BaseSimpleDisclosureDialogBindingLargeImpl;
import com.brimerex.android.databinding.DataUsageProgressBindingImpl;
import com.brimerex.android.databinding.TopNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the library's data-bound layouts to their binding classes; the app mapper lists this one
 * among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * checks below treat 0 as unknown.
   */
  private static final int LAYOUT_BASESIMPLEDISCLOSUREDIALOG = 1;

  private static final int LAYOUT_DATAUSAGEPROGRESS = 2;

  private static final int LAYOUT_TOPNOTIFICATION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brimerex.android.R.layout.base_simple_disclosure_dialog, LAYOUT_BASESIMPLEDISCLOSUREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brimerex.android.R.layout.data_usage_progress, LAYOUT_DATAUSAGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brimerex.android.R.layout.top_notification, LAYOUT_TOPNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.top_notification maps to 3, while any layout id not registered above maps
    // to 0 and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout folder, so the tag and not the resource id decides which binding
      // class fits this inflated view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASESIMPLEDISCLOSUREDIALOG: {
          if ("layout/base_simple_disclosure_dialog_0".equals(tag)) {
            return new BaseSimpleDisclosureDialogBindingImpl(component, view);
          }
          // The large-screen variant of the same layout gets its own binding class.
          if ("layout-large/base_simple_disclosure_dialog_0".equals(tag)) {
            return new BaseSimpleDisclosureDialogBindingLargeImpl(component, view);
          }
          // A known layout with an unexpected tag throws instead of returning null, so no other
          // mapper gets a chance to handle it.
          throw new IllegalArgumentException("The tag for base_simple_disclosure_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAUSAGEPROGRESS: {
          if ("layout/data_usage_progress_0".equals(tag)) {
            return new DataUsageProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_usage_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPNOTIFICATION: {
          if ("layout/top_notification_0".equals(tag)) {
            return new TopNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_notification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id; the tag check throws only when a known layout's first view
    // has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the table both give 0, and the two
    // base_simple_disclosure_dialog tags give the same resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no name here, such as 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed, and a merged mapper adds it alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids as in BR.
   */
  private static class InnerBrLookup {
    /**
     * Must list the same ids and names as BR, since convertBrIdToString is the reverse lookup of
     * those constants.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "dialogContent");
      sKeys.put(3, "dialogTitle");
      sKeys.put(26, "negativeButtonClickListener");
      sKeys.put(27, "negativeButtonText");
      sKeys.put(28, "positiveButtonClickListener");
      sKeys.put(29, "positiveButtonText");
      sKeys.put(35, "styleType");
      sKeys.put(36, "topNotification");
      sKeys.put(38, "user");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Four tags but three layouts, because both folders of the dialog layout map to one resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/base_simple_disclosure_dialog_0", com.brimerex.android.R.layout.base_simple_disclosure_dialog);
      sKeys.put("layout-large/base_simple_disclosure_dialog_0", com.brimerex.android.R.layout.base_simple_disclosure_dialog);
      sKeys.put("layout/data_usage_progress_0", com.brimerex.android.R.layout.data_usage_progress);
      sKeys.put("layout/top_notification_0", com.brimerex.android.R.layout.top_notification);
    }
  }
}
