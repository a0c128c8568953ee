/* Stands in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout 1.0, not served): the view above the content. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    /**
     * 0 while pulled less than its height, 1 once a release would refresh, 2 while refreshing.
     */
    void onState(int state);
}
