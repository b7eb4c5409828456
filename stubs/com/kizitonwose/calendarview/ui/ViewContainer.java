// Stand-in for the calendar view library's view container: holds one inflated cell view.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    public final View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
