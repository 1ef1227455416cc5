/*
 * Holds the text and image views of one menu item, found by id once in the constructor; an id
 * missing from the layout leaves that field null.
 */
package com.qd.teamwork.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qd.teamwork.R;

public class QDAccMenuHolder {
    public TextView textView;
    public ImageView imageView;

    public QDAccMenuHolder(View convertView) {
        textView = (TextView) convertView.findViewById(R.id.text);
        imageView = (ImageView) convertView.findViewById(R.id.image);
    }

}
