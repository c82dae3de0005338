/*
 * Builds a menu dialog in code, pinned to the bottom edge at full width. builder() creates the
 * dialog and a white vertical layout that starts with only the grey cancel row. Each addSheetItem
 * inserts its row just above that cancel row, and show() displays the result. Every row dismisses
 * the dialog before calling its listener with the row's number. builder() must run before
 * setCancelable, setCanceledOnTouchOutside, addSheetItem or show, since the dialog and layout
 * exist only after it.
 */
package com.bridezo.wuxi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom menu: builder(), addSheetItem(...) for each row, show(); a "取消" row closes it. */
public class ActionSheet {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;

    /**
     * One colour only; the int is an ARGB value with full alpha.
     */
    public enum SheetItemColor {
        Blue(0xFF037BFF);

        private int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheet(Context context) {
        this.context = context;
    }

    public ActionSheet builder() {
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addItem("取消", Color.GRAY, null, 0);
        return this;
    }

    public ActionSheet setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheet setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** which is the 1-based row number. */
    public ActionSheet addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // The child count already includes the cancel row, so the first item gets which 1, the
        // second 2, and so on.
        addItem(strItem, color.color, listener, layout.getChildCount());
        return this;
    }

    private void addItem(String text, int color, final OnSheetItemClickListener listener, final int which) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(18);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the listener runs; the cancel row has a null
                // listener, so it only dismisses.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        // The cancel row (which 0) goes to index 0, and item n goes to index n-1, which keeps
        // cancel last. For example, the first item (which 1) goes in at 0 and pushes cancel to 1,
        // then the second (which 2) goes in at 1.
        layout.addView(item, which == 0 ? 0 : which - 1);
    }

    public void show() {
        dialog.show();
    }
}
