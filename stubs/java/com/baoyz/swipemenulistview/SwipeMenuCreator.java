/* Stand-in for SwipeMenuListView 1.3 (com.baoyz.swipemenulistview.SwipeMenuCreator): fills a row's menu. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
