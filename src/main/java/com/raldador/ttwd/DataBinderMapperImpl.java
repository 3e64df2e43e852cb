/*
 * Turns an inflated layout's root view into the matching data-binding object for ten app layouts,
 * and answers the reverse lookups the binding framework asks for. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small local id from 1 to 10. The switch then picks
 * the binding class, and the root view's tag must equal that layout's expected tag string or an
 * exception is thrown. Tag strings map back to resource ids through InnerLayoutIdLookup, and BR
 * variable ids map to names through InnerBrLookup. Mappers from libraries are listed separately so
 * their layouts can be bound too.
 */
package com.raldador.ttwd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldador.ttwd.databinding.TtwdActivityEditEventBindingImpl;
import com.raldador.ttwd.databinding.TtwdActivityEventListBindingImpl;
import com.raldador.ttwd.databinding.TtwdActivityLifeSettingBindingImpl;
import com.raldador.ttwd.databinding.TtwdActivitySelectCityBindingImpl;
import com.raldador.ttwd.databinding.TtwdActivitySettingBindingImpl;
import com.raldador.ttwd.databinding.TtwdActivityTabBarBindingImpl;
import com.raldador.ttwd.databinding.TtwdFragmentTab1BindingImpl;
import com.raldador.ttwd.databinding.TtwdFragmentTab2BindingImpl;
import com.raldador.ttwd.databinding.TtwdFragmentTab3BindingImpl;
import com.raldador.ttwd.databinding.TtwdFragmentTab4BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the SparseIntArray lookup returns 0 for unknown layouts, so 0
   * must never name a real layout.
   */
  private static final int LAYOUT_TTWDACTIVITYEDITEVENT = 1;

  private static final int LAYOUT_TTWDACTIVITYEVENTLIST = 2;

  private static final int LAYOUT_TTWDACTIVITYLIFESETTING = 3;

  private static final int LAYOUT_TTWDACTIVITYSELECTCITY = 4;

  private static final int LAYOUT_TTWDACTIVITYSETTING = 5;

  private static final int LAYOUT_TTWDACTIVITYTABBAR = 6;

  private static final int LAYOUT_TTWDFRAGMENTTAB1 = 7;

  private static final int LAYOUT_TTWDFRAGMENTTAB2 = 8;

  private static final int LAYOUT_TTWDFRAGMENTTAB3 = 9;

  private static final int LAYOUT_TTWDFRAGMENTTAB4 = 10;

  /**
   * Keys are R.layout resource ids and values are the local ids above; capacity 10 matches the ten
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_edit_event, LAYOUT_TTWDACTIVITYEDITEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_event_list, LAYOUT_TTWDACTIVITYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_life_setting, LAYOUT_TTWDACTIVITYLIFESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_select_city, LAYOUT_TTWDACTIVITYSELECTCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_setting, LAYOUT_TTWDACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_activity_tab_bar, LAYOUT_TTWDACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_fragment_tab1, LAYOUT_TTWDFRAGMENTTAB1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_fragment_tab2, LAYOUT_TTWDFRAGMENTTAB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_fragment_tab3, LAYOUT_TTWDFRAGMENTTAB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ttwd_fragment_tab4, LAYOUT_TTWDFRAGMENTTAB4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId comes back as 0, which skips the whole block and yields null; for
    // example R.layout.ttwd_fragment_tab2 gives 8 and reaches the LAYOUT_TTWDFRAGMENTTAB2 case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout inflated without a tag throws rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TTWDACTIVITYEDITEVENT: {
          // Exact string match against the tag; a root view whose tag names a different layout
          // throws below instead of building the wrong binding class.
          if ("layout/ttwd_activity_edit_event_0".equals(tag)) {
            return new TtwdActivityEditEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_edit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDACTIVITYEVENTLIST: {
          if ("layout/ttwd_activity_event_list_0".equals(tag)) {
            return new TtwdActivityEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDACTIVITYLIFESETTING: {
          if ("layout/ttwd_activity_life_setting_0".equals(tag)) {
            return new TtwdActivityLifeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_life_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDACTIVITYSELECTCITY: {
          if ("layout/ttwd_activity_select_city_0".equals(tag)) {
            return new TtwdActivitySelectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_select_city is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDACTIVITYSETTING: {
          if ("layout/ttwd_activity_setting_0".equals(tag)) {
            return new TtwdActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDACTIVITYTABBAR: {
          if ("layout/ttwd_activity_tab_bar_0".equals(tag)) {
            return new TtwdActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDFRAGMENTTAB1: {
          if ("layout/ttwd_fragment_tab1_0".equals(tag)) {
            return new TtwdFragmentTab1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_fragment_tab1 is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDFRAGMENTTAB2: {
          if ("layout/ttwd_fragment_tab2_0".equals(tag)) {
            return new TtwdFragmentTab2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_fragment_tab2 is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDFRAGMENTTAB3: {
          if ("layout/ttwd_fragment_tab3_0".equals(tag)) {
            return new TtwdFragmentTab3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_fragment_tab3 is invalid. Received: " + tag);
        }
        case  LAYOUT_TTWDFRAGMENTTAB4: {
          if ("layout/ttwd_fragment_tab4_0".equals(tag)) {
            return new TtwdFragmentTab4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ttwd_fragment_tab4 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to inspect, so it yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a registered layout a missing tag throws,
      // otherwise the method still falls through and returns null because no case here builds a
      // binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the layout lookup: given a root tag string, returns the R.layout id, or 0 when the
   * tag is null or not registered, e.g. "layout/ttwd_activity_setting_0" gives
   * R.layout.ttwd_activity_setting.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids other than the two registered, so callers get null for
    // unknown BR ids, while 1 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each mapper is created anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when the class is first used, on the first
   * convertBrIdToString call; the ids mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Loaded on the first getLayoutId call; keys must stay identical to the tag strings checked in
   * getDataBinder, or tag lookups and binding creation disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/ttwd_activity_edit_event_0", com.raldador.ttwd.R.layout.ttwd_activity_edit_event);
      sKeys.put("layout/ttwd_activity_event_list_0", com.raldador.ttwd.R.layout.ttwd_activity_event_list);
      sKeys.put("layout/ttwd_activity_life_setting_0", com.raldador.ttwd.R.layout.ttwd_activity_life_setting);
      sKeys.put("layout/ttwd_activity_select_city_0", com.raldador.ttwd.R.layout.ttwd_activity_select_city);
      sKeys.put("layout/ttwd_activity_setting_0", com.raldador.ttwd.R.layout.ttwd_activity_setting);
      sKeys.put("layout/ttwd_activity_tab_bar_0", com.raldador.ttwd.R.layout.ttwd_activity_tab_bar);
      sKeys.put("layout/ttwd_fragment_tab1_0", com.raldador.ttwd.R.layout.ttwd_fragment_tab1);
      sKeys.put("layout/ttwd_fragment_tab2_0", com.raldador.ttwd.R.layout.ttwd_fragment_tab2);
      sKeys.put("layout/ttwd_fragment_tab3_0", com.raldador.ttwd.R.layout.ttwd_fragment_tab3);
      sKeys.put("layout/ttwd_fragment_tab4_0", com.raldador.ttwd.R.layout.ttwd_fragment_tab4);
    }
  }
}
