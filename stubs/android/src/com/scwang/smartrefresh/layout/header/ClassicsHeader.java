/* Stands in for com.scwang.smartrefresh.layout.header.ClassicsHeader (SmartRefreshLayout 1.0, not served): the pull-down text. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Only text here; the library's header also shows an arrow icon.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新..."};

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        onState(0);
    }

    @Override
    public void onState(int state) {
        setText(TEXTS[state]);
    }
}
