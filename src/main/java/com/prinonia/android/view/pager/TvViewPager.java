/*
 * Subclasses ViewPager and returns false from its key and touch entry points, so the pager never
 * consumes a key or a swipe. The shown page can then change only through calls such as
 * setCurrentItem.
 */
package com.prinonia.android.view.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pager for the TV tabs: pages change only through the tab bar, so D-pad Left and Right move the
 * focus inside a page instead of paging.
 */
public class TvViewPager extends ViewPager {

    public TvViewPager(@NonNull final Context context) {
        super(context);
    }

    public TvViewPager(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean executeKeyEvent(@NonNull final KeyEvent event) {
        // Returning false passes the event on to the normal focus search instead of ViewPager's
        // arrow-key paging.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        // Never intercepting leaves every touch with the page's children, so no drag can start.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // An unhandled touch on the pager's own area does not scroll it either.
        return false;
    }
}
