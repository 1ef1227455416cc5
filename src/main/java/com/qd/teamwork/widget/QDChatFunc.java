/*
 * Turns a list of chosen icon ids into their titles once, in the constructor. Each id is looked up
 * in FUNC_ICONS and the title at the same index of the string array is taken, so both arrays must
 * keep the same order.
 */
package com.qd.teamwork.widget;

import android.content.Context;

import com.qd.teamwork.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The function items of the chat panel: their icons (the ids given) and titles, from
 * R.array.im_chat_function_item_info in the order of FUNC_ICONS.
 */
public class QDChatFunc {
    private static final int[] FUNC_ICONS = {R.mipmap.im_chat_func_sgin, R.mipmap.im_chat_func_image,
            R.mipmap.im_chat_func_photo, R.mipmap.im_chat_func_shoot, R.mipmap.im_chat_func_voice,
            R.mipmap.im_chat_func_video, R.mipmap.im_chat_func_file, R.mipmap.im_chat_func_card,
            R.mipmap.im_chat_func_collect, R.mipmap.im_chat_func_schedule, R.mipmap.im_chat_func_vote,
            R.mipmap.im_chat_func_shake, R.mipmap.im_chat_func_location};
    private List<Integer> funcIds;
    private List<String> funcInfoList = new ArrayList<>();

    public QDChatFunc(Context context, List<Integer> funcIds) {
        this.funcIds = funcIds;
        String[] titles = context.getResources().getStringArray(R.array.im_chat_function_item_info);
        for (int id : funcIds) {
            // An id not found in FUNC_ICONS keeps an empty title, so funcInfoList holds one entry
            // per id and getFuncID(i) belongs to title i.
            String title = "";
            for (int i = 0; i < FUNC_ICONS.length; i++) {
                if (FUNC_ICONS[i] == id) {
                    title = titles[i];
                }
            }
            funcInfoList.add(title);
        }
    }

    public List<String> getFuncInfoList() {
        return funcInfoList;
    }

    public int getFuncID(int index) {
        return funcIds.get(index);
    }
}
