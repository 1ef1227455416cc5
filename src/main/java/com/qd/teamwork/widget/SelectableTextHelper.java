/*
 * Turns on the platform's text selection for one TextView and replaces its selection action mode
 * with one that adds a forward item. Tapping that item passes the selected characters to the
 * listener set with setOnNotesClickListener and closes the mode. A Builder collects the highlight
 * colour and builds the helper, which does all its setup in the constructor.
 */
package com.qd.teamwork.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.qd.teamwork.R;

/**
 * Makes a text view's text selectable and adds a "forward" action to its selection menu, which
 * hands the selected text to the listener.
 */
public class SelectableTextHelper {
    private final TextView textView;
    /**
     * May stay null; the forward item then does nothing and the mode stays open.
     */
    private OnNoteBookClickListener listener;

    public interface OnNoteBookClickListener {
        void onTextSelect(CharSequence word);
    }

    private SelectableTextHelper(Builder builder) {
        textView = builder.textView;
        textView.setTextIsSelectable(true);
        textView.setHighlightColor(builder.selectedColor);
        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                menu.add(Menu.NONE, R.id.tv_forward, Menu.NONE, R.string.str_forward);
                // Returning true lets the action mode start with the added item.
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the framework the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == R.id.tv_forward && listener != null) {
                    // Start and end are ordered with min and max because a selection dragged
                    // backwards has its start after its end.
                    listener.onTextSelect(textView.getText().subSequence(Math.min(textView.getSelectionStart(), textView.getSelectionEnd()), Math.max(textView.getSelectionStart(), textView.getSelectionEnd())));
                    mode.finish();
                    return true;
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    public void setOnNotesClickListener(OnNoteBookClickListener listener) {
        this.listener = listener;
    }

    public boolean isHide() {
        return !textView.hasSelection();
    }

    public void dismiss() {
        textView.clearFocus();
    }

    public static class Builder {
        private final TextView textView;
        private int selectedColor;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
            return this;
        }

        public Builder setCursorHandleSizeInDp(int size) {
            return this;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
