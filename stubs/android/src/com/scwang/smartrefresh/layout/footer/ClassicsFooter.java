/* Stands in for com.scwang.smartrefresh.layout.footer.ClassicsFooter (SmartRefreshLayout 1.0, not served): the pull-up text. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Only text here; the library's footer also shows an arrow icon.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        onState(0);
    }

    @Override
    public void onState(int state) {
        setText(TEXTS[state]);
    }
}
