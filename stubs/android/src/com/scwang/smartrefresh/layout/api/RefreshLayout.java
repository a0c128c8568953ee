/* Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.0, not served). */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * These return nothing here; the library's return the layout for chaining.
     */
    void finishRefresh();

    void finishLoadmore();
}
