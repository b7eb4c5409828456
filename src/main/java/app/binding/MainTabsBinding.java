/*
 * Declares the binding for a screen with bottom navigation and a ViewPager2, holding both views as
 * public final fields for callers. Subclasses supply refreshBindings. The constructor passes 0 to
 * ViewDataBinding as the count of observed fields, so this base type tracks none itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainTabsBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigationView;

    public final ViewPager2 viewPager;

    public MainTabsBinding(Object _bindingComponent, View _root,
                              BottomNavigationView bottomNavigationView,
                              ViewPager2 viewPager
                              ) {
        super(_bindingComponent, _root, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.viewPager = viewPager;
    }

    public abstract void refreshBindings();
}
