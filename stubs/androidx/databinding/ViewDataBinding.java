// Stand-in for the androidx data-binding runtime: base of the bindings; maps views, observes data, rebinds.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
  /**
   * Bindings are found through this weak map, whereas the library stores a binding in its root
   * view's own tag; no view tag is set here.
   */
  private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private final Object mBindingComponent;
  /** Per observed slot: the LiveData or Observable, and the listener registered on it. */
  private final Object[] mSources;
  private final Object[] mListeners;
  private LifecycleOwner mLifecycleOwner;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private final Runnable mRebindRunnable = () -> {
    synchronized (this) {
      mPendingRebind = false;
    }
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = bindingComponent;
    mRoot = root;
    mSources = new Object[localFieldCount];
    mListeners = new Object[localFieldCount];
  }

  /** Type of the includes argument of mapBindings; no layout of this app includes another. */
  protected static class IncludedLayouts {
  }

  public View getRoot() {
    return mRoot;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  static ViewDataBinding getBinding(View view) {
    return view == null ? null : BINDINGS.get(view);
  }

  protected void setRootTag(View view) {
    BINDINGS.put(view, this);
  }

  /** Runs executePendingBindings once on the main thread, however often it is asked for before that. */
  protected void requestRebind() {
    // Unlike the library, no check is made that the lifecycle owner is at least started before a
    // rebind is scheduled, and the rebind is posted through a main-thread Handler rather than
    // waiting for the next Choreographer frame.
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    MAIN.post(mRebindRunnable);
  }

  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** LiveData is observed only while an owner is set; a new owner takes over every observed LiveData. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void setLifecycleOwner(LifecycleOwner owner) {
    if (owner == mLifecycleOwner) {
      return;
    }
    // The library also observes the owner's own lifecycle so that pending bindings run when it
    // starts; this stub registers nothing on the owner itself.
    mLifecycleOwner = owner;
    for (int i = 0; i < mSources.length; i++) {
      if (mSources[i] instanceof LiveData) {
        LiveData liveData = (LiveData) mSources[i];
        liveData.removeObserver((Observer) mListeners[i]);
        if (owner != null) {
          liveData.observe(owner, (Observer) mListeners[i]);
        }
      }
    }
  }

  private void handleFieldChange(int localFieldId, Object source, int fieldId) {
    if (onFieldChange(localFieldId, source, fieldId)) {
      requestRebind();
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private boolean unregisterFrom(int localFieldId) {
    Object source = mSources[localFieldId];
    if (source instanceof LiveData) {
      ((LiveData) source).removeObserver((Observer) mListeners[localFieldId]);
    } else if (source instanceof Observable) {
      ((Observable) source).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) mListeners[localFieldId]);
    }
    mSources[localFieldId] = null;
    mListeners[localFieldId] = null;
    return source != null;
  }

  /** Observes liveData in slot localFieldId (in place of what the slot held); returns whether the slot changed. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
    if (mSources[localFieldId] == liveData) {
      return false;
    }
    boolean changed = unregisterFrom(localFieldId);
    if (liveData == null) {
      return changed;
    }
    Observer observer = value -> handleFieldChange(localFieldId, liveData, 0);
    mSources[localFieldId] = liveData;
    mListeners[localFieldId] = observer;
    if (mLifecycleOwner != null) {
      ((LiveData) liveData).observe(mLifecycleOwner, observer);
    }
    return true;
  }

  /** Listens to observable in slot localFieldId (in place of what the slot held); returns whether the slot changed. */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    if (mSources[localFieldId] == observable) {
      return false;
    }
    boolean changed = unregisterFrom(localFieldId);
    if (observable == null) {
      return changed;
    }
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        handleFieldChange(localFieldId, sender, propertyId);
      }
    };
    mSources[localFieldId] = observable;
    mListeners[localFieldId] = callback;
    observable.addOnPropertyChangedCallback(callback);
    return true;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    return ContextCompat.getColor(view.getContext(), resourceId);
  }

  protected static boolean safeUnbox(Boolean value) {
    return value != null && value;
  }

  protected static int safeUnbox(Integer value) {
    return value == null ? 0 : value;
  }

  /** Public here (the library's is protected) because adapters outside the bindings call it. */
  public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
  }

  /**
   * Fills one slot per view: slot 0 the root (tag "layout/name_0"), slot N a view tagged "binding_N",
   * and the slot viewsWithIds gives a view's id. A view already bound to another binding is skipped.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    // The includes argument and the binding component are ignored here, so included layouts are
    // never mapped, unlike in the library.
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    } else if (tag != null && tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring("binding_".length()));
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }
}
