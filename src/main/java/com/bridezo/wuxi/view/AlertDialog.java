/*
 * Builds a centred alert dialog in code. builder() creates a white vertical layout holding, in
 * order, a hidden title, a hidden message and an empty button row. setTitle and setMsg reveal
 * their text views. The two button setters add equal-width buttons, each of which runs its
 * listener and then closes the dialog. builder() must be called before any setter. Subclasses
 * reach the context, dialog and layout through the protected fields, and they rely on the title
 * being child 0, the message child 1 and the buttons last.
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

/** The app's own alert: new AlertDialog(ctx).builder().setTitle/setMsg/setNegativeButton/setPositiveButton(...).show(). */
public class AlertDialog {
    protected Context context;
    protected Dialog dialog;
    protected LinearLayout lLayoutBg;
    private TextView txtTitle;
    private TextView txtMsg;
    private LinearLayout btnLayout;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        lLayoutBg = new LinearLayout(context);
        lLayoutBg.setOrientation(LinearLayout.VERTICAL);
        lLayoutBg.setBackgroundColor(Color.WHITE);
        // The minimum width is four fifths of the screen in integer pixels; for example, a 1080 px
        // wide screen gives 864 px.
        lLayoutBg.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        txtTitle = addText(18);
        txtMsg = addText(16);
        btnLayout = new LinearLayout(context);
        lLayoutBg.addView(btnLayout);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(lLayoutBg);
        return this;
    }

    private TextView addText(int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(30, 30, 30, 30);
        // Views start hidden, so an alert without a title or message shows no empty padded band.
        tv.setVisibility(View.GONE);
        lLayoutBg.addView(tv);
        return tv;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /** The positive button sits on the right, the negative one on the left; both close the dialog. */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Appending at the current child count puts a positive button at the right end of the row.
        addButton(text, listener, btnLayout.getChildCount());
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Index 0 puts a negative button on the left, whether it is added before or after the
        // positive one.
        addButton(text, listener, 0);
        return this;
    }

    private void addButton(String text, final View.OnClickListener listener, int index) {
        TextView btn = new TextView(context);
        btn.setText(text);
        btn.setTextSize(16);
        btn.setTextColor(0xFF037BFF);
        btn.setGravity(Gravity.CENTER);
        btn.setPadding(0, 30, 0, 30);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // The listener runs before the dismiss, and a null listener only closes the
                // dialog.
                dialog.dismiss();
            }
        });
        // Width 0 with weight 1 splits the row equally, for example two buttons get half each.
        btnLayout.addView(btn, index, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void show() {
        dialog.show();
    }
}
