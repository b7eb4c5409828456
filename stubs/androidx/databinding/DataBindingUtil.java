// Stand-in for the androidx data-binding runtime: inflates layouts and binds them through the app's mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
  private static List<DataBinderMapper> mappers;

  /** The app's mapper (found by name, as it is built after this runtime) and its dependencies. */
  private static synchronized List<DataBinderMapper> mappers() {
    if (mappers == null) {
      List<DataBinderMapper> list = new ArrayList<>();
      try {
        DataBinderMapper app = (DataBinderMapper) Class.forName("com.teldetix.rentalcars.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance();
        list.add(app);
        list.addAll(app.collectDependencies());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No data-binding mapper", e);
      }
      mappers = list;
    }
    return mappers;
  }

  public static DataBindingComponent getDefaultComponent() {
    // This stub always returns null, unlike the library, where setDefaultComponent can set a
    // default.
    return null;
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    // Binds only the last child of the content view, unlike the library, which binds all the added
    // children as an array when there are several.
    return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent component) {
    int before = attachToParent ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    return bind(component, attachToParent ? parent.getChildAt(before) : view, layoutId);
  }

  /** Binds an inflated layout root by the layout named in its root tag; a bound view keeps its binding. */
  public static <T extends ViewDataBinding> T bind(View root) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      @SuppressWarnings("unchecked") T binding = (T) existing;
      return binding;
    }
    Object tag = root.getTag();
    int layoutId = 0;
    for (DataBinderMapper mapper : mappers()) {
      if (layoutId == 0 && tag instanceof String) {
        layoutId = mapper.getLayoutId((String) tag);
      }
    }
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return bind(getDefaultComponent(), root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    for (DataBinderMapper mapper : mappers()) {
      ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
      if (binding != null) {
        return (T) binding;
      }
    }
    return null;
  }
}
