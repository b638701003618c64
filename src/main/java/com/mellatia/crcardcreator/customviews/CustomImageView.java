package com.mellatia.crcardcreator.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mellatia.crcardcreator.R;

/**
 * Press feedback: scales the image to clickScaleX/Y on ACTION_DOWN and restores it to 1 on
 * ACTION_UP or ACTION_CANCEL (ACTION_HOVER_EXIT does not reach onTouchEvent).
 */
public class CustomImageView extends ImageView {

    public float clickScaleX = 1.f;
    public float clickScaleY = 1.f;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attr) {

        super(context, attr);

        // Indexes 0 and 1 of MyCustomAttributes; missing values default to 1, which means no
        // visible change.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MyCustomAttributes, 0, 0);

        this.clickScaleX = a.getFloat(0, 1.f);
        this.clickScaleY = a.getFloat(1, 1.f);

        a.recycle();
    }

    public CustomImageView(Context context, AttributeSet attr, int defStyle) {

        super(context, attr, defStyle);

        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.MyCustomAttributes, defStyle, 0);

        this.clickScaleX = a.getFloat(0, 1.f);
        this.clickScaleY = a.getFloat(1, 1.f);

        a.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        super.onTouchEvent(e);

        int action = MotionEventCompat.getActionMasked(e);

        if (action == MotionEvent.ACTION_DOWN) {
            setScaleX(clickScaleX);
            setScaleY(clickScaleY);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_HOVER_EXIT) {
            setScaleX(1f);
            setScaleY(1f);
        }

        // Always true so the rest of the gesture, including the restoring ACTION_UP or
        // ACTION_CANCEL, reaches this view.
        return true;
    }

}
