/*
 * Caches child view lookups on a row view. The row's tag holds a SparseArray from view id to
 * child, filled by findViewById the first time each id is requested.
 */
package com.solsarix.szfjzxy.ui.adapter.base;

import android.util.SparseArray;
import android.view.View;

public class GvViewHolder {
    /**
     * 得到拿到一个view对象
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view,int id){
        //通过view的tag属性拿到sparse对象
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
        // Takes over the row's tag, so the tag of that row must hold nothing but this cache.
        if (viewSparseArray == null){
            viewSparseArray = new SparseArray<>();
            view.setTag(viewSparseArray);
        }

        View childView = viewSparseArray.get(id);
        if (childView == null){

            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }

        return (T) childView;
    }
}
