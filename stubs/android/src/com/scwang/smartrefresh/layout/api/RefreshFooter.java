/* Stands in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout 1.0, not served): the view below the content. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {

    /**
     * 0 while pulled less than its height, 1 once a release would load more, 2 while loading.
     */
    void onState(int state);
}
