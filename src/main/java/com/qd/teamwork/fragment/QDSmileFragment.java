/*
 * Shows one page of the chat smiley panel, with the page type fixed by the "mode" argument that
 * newInstance stores and onAttach reads. Mode 0 lays out built-in smiley resources in 8 columns
 * with a delete key. Mode 1 shows saved images from QDEmojiDao in 5 columns, with an add cell at
 * position 0. Taps go to the static QDChatSmileLayout.listener as mode, position, a delete flag
 * and a path. Long-pressing a saved image opens a popup whose actions change the DAO and then call
 * refresh.
 */
package com.qd.teamwork.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.eldanix.base.bean.QDEmoji;
import com.eldanix.base.database.QDEmojiDao;
import com.qd.teamwork.R;
import com.qd.teamwork.utils.GlideEngine;
import com.qd.teamwork.utils.OnMultiClickListener;
import com.qd.teamwork.utils.OnMultiItemClickListener;
import com.qd.teamwork.view.QDChatSmileLayout;
import com.qd.teamwork.widget.QDChatSmiley;

import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * 表情子页面类，根据参数显示不同模式
 */
public class QDSmileFragment extends QDBaseFragment {
    /**
     * Read in onAttach, so it is set before any view code runs; any value other than 0 or 1 yields
     * an empty grid.
     */
    private int mode;// 0为表情，1为缓存图片,其他不显示
    private GridView gridView;
    private GridAdapter adapter;
    private ImageView ivDel;
    /**
     * Saved images in the order the DAO returns them; in mode 1, grid position p shows
     * dataList.get(p - 1).
     */
    private List<QDEmoji> dataList;

    /**
     * @param mode 0为表情，1为缓存图片,其他不显示
     */
    public static QDSmileFragment newInstance(int mode) {
        QDSmileFragment fragment = new QDSmileFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments() is only non-null when the fragment was built through newInstance.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mode = getArguments().getInt("mode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_chat_smile, container, false);
        gridView = view.findViewById(R.id.grid_view);
        ivDel = view.findViewById(R.id.iv_del);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mode == 0) {
            ivDel.setVisibility(View.VISIBLE);
            gridView.setNumColumns(8);
        } else {
            ivDel.setVisibility(View.GONE);
            gridView.setNumColumns(5);
        }

        // Loaded for every mode, though only mode 1 reads it.
        dataList = QDEmojiDao.getInstance().getAllEmoji();

        adapter = new GridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new OnMultiItemClickListener() {
            @Override
            public void OnMultiItemClickListener(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is sent while no listener is registered. In mode 1, position 0 is the
                // add cell and goes out with an empty path, because getItem(0) would index
                // dataList at -1.
                if (QDChatSmileLayout.listener != null) {
                    if (mode == 0) {
                        QDChatSmileLayout.listener.onGridItemClickListener(mode, position, false, "");
                    } else if (mode == 1) {
                        if (position == 0) {
                            QDChatSmileLayout.listener.onGridItemClickListener(mode, position, false, "");
                        } else {
                            QDChatSmileLayout.listener.onGridItemClickListener(mode, position, false, adapter.getItem(position));
                        }
                    }
                }
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press so no click follows; the add cell and
                // mode 0 return false.
                if (mode == 1 && position != 0) {
                    showPopupWindow(view, adapter.getItem(position));
                    return true;
                }
                return false;
            }
        });

        // Reports the delete key as position -1 with the delete flag set.
        ivDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (QDChatSmileLayout.listener != null) {
                    QDChatSmileLayout.listener.onGridItemClickListener(mode, -1, true, "");
                }
            }
        });
    }

    //显示弹出框
    private void showPopupWindow(View view, String path) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_smile_window, null);

        ImageView ivImg = contentView.findViewById(R.id.iv_img);
        GifImageView ivGif = contentView.findViewById(R.id.iv_gif);
        Group group = contentView.findViewById(R.id.group);
        TextView tvMoveToFront = contentView.findViewById(R.id.tv_move_to_front);
        TextView tvDel = contentView.findViewById(R.id.tv_del);
        TextView tvSureDel = contentView.findViewById(R.id.tv_sure_del);

        //设置图片数据
        if (!path.toLowerCase(Locale.ROOT).endsWith("gif")) {
            ivGif.setVisibility(View.GONE);
            GlideEngine.getInstance().loadWithPath(context, path, ivImg);
        } else {
            ivImg.setVisibility(View.GONE);
            Glide.with(context).load(path).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().into(ivGif);
        }

        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        window.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        window.setBackgroundDrawable(new BitmapDrawable());
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);//需要先测量SpecWidth和Height
        //测量View的宽高
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        //获取长按条目的坐标
        view.getLocationOnScreen(location);
        //设置的x,y为contentView的左上角的坐标
        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - 10);
        //移到最前
        tvMoveToFront.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Updates the saved item's time in the DAO, then reloads the list so the grid
                // shows the DAO's new order.
                QDEmojiDao.getInstance().updateEmojiTime(path);
                refresh();
                window.dismiss();
            }
        });
        //删除，显示确认按钮
        tvDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The first tap only swaps the action group for the confirm button; nothing is
                // deleted until tvSureDel is tapped.
                group.setVisibility(View.GONE);
                tvSureDel.setVisibility(View.VISIBLE);
            }
        });
        //确认删除
        tvSureDel.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                QDEmojiDao.getInstance().deleteEmoji(path);
                refresh();
                window.dismiss();
            }
        });
    }

    /**
     * Re-queries the DAO and redraws the grid; called after each popup action changes the stored
     * images.
     */
    public void refresh() {
        dataList = QDEmojiDao.getInstance().getAllEmoji();
        adapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mode == 0) {
                // Adds 16 cells after the smileys. With 20 smiley ids this returns 36, and
                // positions 20–35 load resource id 0 in getView.
                return QDChatSmiley.getInstance().getSmileyIdList().size() + 16;
            } else if (mode == 1) {
                if(dataList == null){
                    return 1;//因为持久化可能为null，防止报错
                }
                // One extra cell for the add tile at position 0.
                return dataList.size() + 1;
            }
            return 0;
        }

        @Override
        public String getItem(int position) {
            if (mode == 1) {
                // Shifted by one for the add tile, so it must not be called with position 0.
                return dataList.get(position - 1).getPath();
            }
            return "";
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // New rows store their ImageView as the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_smile, parent, false);
                ImageView imageView = convertView.findViewById(R.id.iv_icon);
                convertView.setTag(imageView);
            }
            ImageView icon = (ImageView) convertView.getTag();
            if (mode == 0) {
                if (position < QDChatSmiley.getInstance().getSmileyIdList().size()) {
                    GlideEngine.getInstance().loadResId(context, QDChatSmiley.getInstance().getSmileyIdList().get(position), icon);
                } else {
                    GlideEngine.getInstance().loadResId(context, 0, icon);
                }
            } else if (mode == 1) {
                if (position == 0) {
                    GlideEngine.getInstance().loadResId(context, R.mipmap.ic_chat_add, icon);
                } else {
                    GlideEngine.getInstance().loadWithPath(context, dataList.get(position - 1).getPath(), icon);
                }
            }
            return convertView;
        }
    }
}
