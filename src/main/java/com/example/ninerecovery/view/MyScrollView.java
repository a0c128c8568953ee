package com.example.ninerecovery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the logged-in 我的 page; HomeFragment4 shows or hides it with the login state.
 */
public class MyScrollView extends ScrollView {

    /**
     * Adds nothing to ScrollView; the three constructors let layouts inflate it with or without a
     * style.
     */
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
