// Stand-in for com.github.chrisbanes.photoview.OnScaleChangedListener of PhotoView (not served):
// told of each zoom step of a pinch or double tap on a PhotoView.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is the factor of this step, around the point (focusX, focusY) of the view. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
