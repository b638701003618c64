/*
 * A FrameLayout that changes its own scale while it is being touched. The two constructors that
 * take attributes read the press scales from the MyCustomAttributes styleable, and onTouchEvent
 * applies them.
 */
package com.mellatia.crcardcreator.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mellatia.crcardcreator.R;

/**
 * Press feedback: scales the layout to clickScaleX/Y on ACTION_DOWN and restores it to 1 on
 * ACTION_UP or ACTION_CANCEL.
 */
public class CustomFrameLayout extends FrameLayout {

    public float clickScaleX = 1.f;
    public float clickScaleY = 1.f;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attr) {

        super(context, attr);

        // Values are read by index 0 and 1 in the styleable; a missing attribute defaults to 1,
        // which means no scaling.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MyCustomAttributes, 0, 0);

        this.clickScaleX = a.getFloat(0, 1.f);
        this.clickScaleY = a.getFloat(1, 1.f);

        a.recycle();
    }

    public CustomFrameLayout(Context context, AttributeSet attr, int defStyle) {

        super(context, attr, defStyle);

        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MyCustomAttributes, defStyle, 0);

        this.clickScaleX = a.getFloat(0, 1.f);
        this.clickScaleY = a.getFloat(1, 1.f);

        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // super still runs, so the usual click handling keeps working.
        super.onTouchEvent(e);

        int action = MotionEventCompat.getActionMasked(e);

        int x = (int) e.getX();
        int y = (int) e.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            setScaleX(clickScaleX);
            setScaleY(clickScaleY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setScaleX(1f);
            setScaleY(1f);
        }

        // Always true, so the ACTION_UP or ACTION_CANCEL that restores the scale is delivered to
        // this view.
        return true;
    }

}
