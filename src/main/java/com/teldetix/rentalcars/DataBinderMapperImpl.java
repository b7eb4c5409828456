/*
 * Turns an inflated view plus an Android layout resource id into the matching ViewDataBinding
 * object from the app.binding package, and answers the reverse lookups the data binding framework
 * needs. A resource id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then match the expected "layout/<name>_0" string
 * before the binding class is built. LayoutTagMap goes the other way, from tag string to resource
 * id. BrIdMap turns numeric binding-variable ids into their names. collectDependencies adds the
 * baseAdapters mapper from the data binding library alongside this one.
 */
package com.teldetix.rentalcars;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CalendarBindingImpl;
import app.binding.CarCardBinding;
import app.binding.CarHomeBindingImpl;
import app.binding.RegionBindingImpl;
import app.binding.CategoryBindingImpl;
import app.binding.CashListBindingImpl;
import app.binding.DestinationBindingImpl;
import app.binding.IconGroupBindingImpl;
import app.binding.ItemSeparatorBinding;
import app.binding.KeyTabBindingImpl;
import app.binding.LocationItemBindingImpl;
import app.binding.LogoShimmerBinding;
import app.binding.MainActivityBinding;
import app.binding.OfferHeaderBindingImpl;
import app.binding.OffersBindingImpl;
import app.binding.ProviderItemBindingImpl;
import app.binding.RadioItemBindingImpl;
import app.binding.RegionItemBinding;
import app.binding.SavedTabsBindingImpl;
import app.binding.SearchFilterBinding;
import app.binding.SearchFragmentBinding;
import app.binding.ShelfHeaderBindingImpl;
import app.binding.AccountBinding;
import app.binding.AdsCardBindingImpl;
import app.binding.AdLayoutBinding;
import app.binding.CalendarDayLayoutBinding;
import app.binding.CalendarHeaderLayoutBinding;
import app.binding.OfferItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The tables and switch below must stay in step: each layout needs a local constant, a lookup
 * entry, a switch case with the same tag string, and a LayoutTagMap entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 28 with no gaps, and none is 0. This matters because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 has to mean "not one of this
   * mapper's layouts". A new layout needs the next free number, here 29, and must not reuse an
   * existing one.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCALENDAR = 2;

  private static final int LAYOUT_ACTIVITYCARDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCURRENCY = 4;

  private static final int LAYOUT_ACTIVITYDESTINATION = 5;

  private static final int LAYOUT_ACTIVITYFILTER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYREGION = 8;

  private static final int LAYOUT_ACTIVITYSEARCHMAIN = 9;

  private static final int LAYOUT_ACTIVITYSUPPLIERS = 10;

  private static final int LAYOUT_ADLAYOUT = 11;

  private static final int LAYOUT_CALENDARDAYLAYOUT = 12;

  private static final int LAYOUT_CALENDARHEADERLAYOUT = 13;

  private static final int LAYOUT_CARDEALITEM = 14;

  private static final int LAYOUT_CARITEM = 15;

  private static final int LAYOUT_CASHITEM = 16;

  private static final int LAYOUT_CHECKITEM = 17;

  private static final int LAYOUT_DESTITEM = 18;

  private static final int LAYOUT_FRAGMENTOFFERS = 19;

  private static final int LAYOUT_FRAGMENTSEARCH = 20;

  private static final int LAYOUT_FRAGMENTSETTING = 21;

  private static final int LAYOUT_ITEMCMPAD = 22;

  private static final int LAYOUT_ITEMNATIVEAD = 23;

  private static final int LAYOUT_OFFERITEM = 24;

  private static final int LAYOUT_RADIOITEM = 25;

  private static final int LAYOUT_REGIONITEM = 26;

  private static final int LAYOUT_TABKEYITEM = 27;

  private static final int LAYOUT_TITLEITEM = 28;

  /**
   * The initial capacity of 28 equals the number of put calls in the static block, one per local
   * constant. The keys are R.layout resource ids and the values are the local numbers that
   * getDataBinder switches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs a resource id with its local constant. A layout left out here is never
    // reached by the switch, and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_detail, LAYOUT_ACTIVITYCARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destination, LAYOUT_ACTIVITYDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region, LAYOUT_ACTIVITYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_main, LAYOUT_ACTIVITYSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suppliers, LAYOUT_ACTIVITYSUPPLIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_layout, LAYOUT_ADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day_layout, LAYOUT_CALENDARDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_layout, LAYOUT_CALENDARHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_deal_item, LAYOUT_CARDEALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.car_item, LAYOUT_CARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_item, LAYOUT_CASHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_item, LAYOUT_CHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dest_item, LAYOUT_DESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cmp_ad, LAYOUT_ITEMCMPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_item, LAYOUT_OFFERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_item, LAYOUT_RADIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.region_item, LAYOUT_REGIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_key_item, LAYOUT_TABKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_TITLEITEM);
  }

  /**
   * Single-root lookup. An unknown layoutId falls through to null. For a known layout, the view's
   * tag picks the binding. A missing tag throws RuntimeException, and a tag that is not the exact
   * expected string throws IllegalArgumentException. So a known layout either yields a new binding
   * or throws; it never returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that are not in the table come back as 0, which fails the check on the next
    // line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours. Views from other layouts
      // may have no tag without causing an exception here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns or throws, so none falls through to the next case. A local number that
      // matches no case leaves the switch and reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // match and leads to the throw. For example, a tag of "layout/activity_about_1" is
          // rejected with IllegalArgumentException. Only "layout/activity_about_0" builds
          // IconGroupBindingImpl.
          if ("layout/activity_about_0".equals(tag)) {
            return new IconGroupBindingImpl(view, component);
          }
          // The message includes the received tag, which shows whether the view came from another
          // layout or another variant of this one.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALENDAR: {
          if ("layout/activity_calendar_0".equals(tag)) {
            return new CalendarBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDETAIL: {
          if ("layout/activity_car_detail_0".equals(tag)) {
            return new CarHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_car_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new CashListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTINATION: {
          if ("layout/activity_destination_0".equals(tag)) {
            return new DestinationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new SearchFilterBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGION: {
          if ("layout/activity_region_0".equals(tag)) {
            return new RegionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMAIN: {
          if ("layout/activity_search_main_0".equals(tag)) {
            return new SavedTabsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERS: {
          if ("layout/activity_suppliers_0".equals(tag)) {
            return new CategoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_suppliers is invalid. Received: " + tag);
        }
        case  LAYOUT_ADLAYOUT: {
          if ("layout/ad_layout_0".equals(tag)) {
            return new AdLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for ad_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARDAYLAYOUT: {
          if ("layout/calendar_day_layout_0".equals(tag)) {
            return new CalendarDayLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for calendar_day_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARHEADERLAYOUT: {
          if ("layout/calendar_header_layout_0".equals(tag)) {
            return new CalendarHeaderLayoutBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for calendar_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEALITEM: {
          if ("layout/car_deal_item_0".equals(tag)) {
            return new ProviderItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for car_deal_item is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.car_item looks up to 15, which is LAYOUT_CARITEM. A view tagged
        // "layout/car_item_0" then gets a new CarCardBinding built on that view and the given
        // component.
        case  LAYOUT_CARITEM: {
          if ("layout/car_item_0".equals(tag)) {
            return new CarCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for car_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHITEM: {
          if ("layout/cash_item_0".equals(tag)) {
            return new OfferHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for cash_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKITEM: {
          if ("layout/check_item_0".equals(tag)) {
            return new ShelfHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for check_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESTITEM: {
          if ("layout/dest_item_0".equals(tag)) {
            return new LocationItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dest_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new OffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new AccountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCMPAD: {
          if ("layout/item_cmp_ad_0".equals(tag)) {
            return new LogoShimmerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cmp_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEAD: {
          if ("layout/item_native_ad_0".equals(tag)) {
            return new AdsCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFERITEM: {
          if ("layout/offer_item_0".equals(tag)) {
            return new OfferItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOITEM: {
          if ("layout/radio_item_0".equals(tag)) {
            return new RadioItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REGIONITEM: {
          if ("layout/region_item_0".equals(tag)) {
            return new RegionItemBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for region_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABKEYITEM: {
          if ("layout/tab_key_item_0".equals(tag)) {
            return new KeyTabBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for tab_key_item is invalid. Received: " + tag);
        }
        // LAYOUT_TITLEITEM is 28, the highest local number. A new layout's case would go after
        // this one.
        case  LAYOUT_TITLEITEM: {
          if ("layout/title_item_0".equals(tag)) {
            return new ItemSeparatorBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for title_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Callers should treat null as
    // "not handled by this mapper", not as an error.
    return null;
  }

  /**
   * Multi-root lookup. Every path that does not throw returns null, because no layout in the
   * switch above is matched here. Its only effect is to throw when a known layout arrives with an
   * untagged first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of the other views in the array are not
      // inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached whether or not the layout is known, as long as the tag check did not throw.
    return null;
  }

  /**
   * The returned list holds exactly one extra mapper, from the library's baseAdapters package. The
   * list's initial capacity of 1 matches that single add. Adding another dependency means adding
   * another add call here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call, so callers that call this repeatedly get separate
    // mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name for a binding-variable id through BrIdMap. SparseArray.get returns null for
   * ids outside 0 to 4, so unknown ids give null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.brNames.get(localId);
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/car_item_0" returns
   * R.layout.car_item. A null tag or an unlisted tag returns 0, the same "not found" value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check keeps the result 0 without relying on how HashMap.get treats a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and checked before unboxing, because unboxing a missed
    // lookup (null) would throw NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps numeric binding-variable ids to their names, which is the source for convertBrIdToString.
   * The ids are 0 through 4, and the capacity of 5 matches the five puts.
   */
  public static final class BrIdMap {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<>(5);
      // Id 0 is named "_all", separate from the four named variables at ids 1 to 4.
      brNames.put(0, "_all");
      brNames.put(1, "adModel");
      brNames.put(2, "adviewModel");
      brNames.put(3, "selected");
      brNames.put(4, "viewModel");
    }
  }

  /**
   * Maps each view tag string to its layout resource id, which is what getLayoutId reads. Its 28
   * keys must be exactly the tag strings that getDataBinder compares against. A string that
   * differs in one character makes getLayoutId return 0 for a view that getDataBinder would still
   * accept.
   */
  public static final class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdByTag;

    static {
      layoutIdByTag = new HashMap<>(28);
      // Each key follows the pattern "layout/" + layout name + "_0", the same literal tested in
      // the matching switch case above.
      layoutIdByTag.put("layout/activity_about_0", R.layout.activity_about);
      layoutIdByTag.put("layout/activity_calendar_0", R.layout.activity_calendar);
      layoutIdByTag.put("layout/activity_car_detail_0", R.layout.activity_car_detail);
      layoutIdByTag.put("layout/activity_currency_0", R.layout.activity_currency);
      layoutIdByTag.put("layout/activity_destination_0", R.layout.activity_destination);
      layoutIdByTag.put("layout/activity_filter_0", R.layout.activity_filter);
      layoutIdByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdByTag.put("layout/activity_region_0", R.layout.activity_region);
      layoutIdByTag.put("layout/activity_search_main_0", R.layout.activity_search_main);
      layoutIdByTag.put("layout/activity_suppliers_0", R.layout.activity_suppliers);
      layoutIdByTag.put("layout/ad_layout_0", R.layout.ad_layout);
      layoutIdByTag.put("layout/calendar_day_layout_0", R.layout.calendar_day_layout);
      layoutIdByTag.put("layout/calendar_header_layout_0", R.layout.calendar_header_layout);
      layoutIdByTag.put("layout/car_deal_item_0", R.layout.car_deal_item);
      layoutIdByTag.put("layout/car_item_0", R.layout.car_item);
      layoutIdByTag.put("layout/cash_item_0", R.layout.cash_item);
      layoutIdByTag.put("layout/check_item_0", R.layout.check_item);
      layoutIdByTag.put("layout/dest_item_0", R.layout.dest_item);
      layoutIdByTag.put("layout/fragment_offers_0", R.layout.fragment_offers);
      layoutIdByTag.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIdByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
      layoutIdByTag.put("layout/item_cmp_ad_0", R.layout.item_cmp_ad);
      layoutIdByTag.put("layout/item_native_ad_0", R.layout.item_native_ad);
      layoutIdByTag.put("layout/offer_item_0", R.layout.offer_item);
      layoutIdByTag.put("layout/radio_item_0", R.layout.radio_item);
      layoutIdByTag.put("layout/region_item_0", R.layout.region_item);
      layoutIdByTag.put("layout/tab_key_item_0", R.layout.tab_key_item);
      layoutIdByTag.put("layout/title_item_0", R.layout.title_item);
    }
  }
}
