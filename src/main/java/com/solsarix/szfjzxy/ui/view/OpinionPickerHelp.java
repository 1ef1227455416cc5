/*
 * Shows a two-column picker of file types and their categories; the column lists are built in the
 * order of types, so the picker's indexes point back into types when a choice is confirmed.
 */
package com.solsarix.szfjzxy.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solsarix.szfjzxy.bean.response.opinion.FileTypeListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The opinion form's file type picker: a type, then one of its categories. The choice is shown
 * in the text view ("type-category") and its two ids go to the listener.
 */
public class OpinionPickerHelp {

    public static void showOpinionFileTypePicker(Context context, List<FileTypeListResp> types, TextView tv,
                                                 TimePickerHelp.SelectFileIndex listener, int select1, int select2) {
        List<String> names = new ArrayList<>();
        List<List<String>> categories = new ArrayList<>();
        for (FileTypeListResp type : types) {
            names.add(type.getName());
            List<String> sub = new ArrayList<>();
            // A type with no categories still gets an empty list, keeping categories aligned with
            // names.
            if (type.getCategories() != null) {
                for (FileTypeListResp.CategoriesBean c : type.getCategories()) {
                    sub.add(c.getName());
                }
            }
            categories.add(sub);
        }
        if (names.isEmpty()) {
            return;
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            FileTypeListResp type = types.get(options1);
            List<FileTypeListResp.CategoriesBean> sub = type.getCategories();
            // A type without categories, or an index outside them, gives the type's name alone and
            // an empty category id. Example: types A (x, y) and B (none); confirming B shows "B"
            // and passes B's id with "".
            if (sub != null && options2 >= 0 && options2 < sub.size()) {
                tv.setText(type.getName() + "-" + sub.get(options2).getName());
                listener.selectFileId(type.getId(), sub.get(options2).getId());
            } else {
                tv.setText(type.getName());
                listener.selectFileId(type.getId(), "");
            }
        }).setCancelText("取消").setSubmitText("确定").setSelectOptions(select1, select2).build();
        picker.setPicker(names, categories);
        picker.show();
    }
}
