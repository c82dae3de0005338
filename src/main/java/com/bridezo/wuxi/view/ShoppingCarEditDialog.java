/*
 * Turns the app's alert into a cart quantity editor: a fixed title plus a digits-only field,
 * preset to 1, placed between the message and the buttons.
 */
package com.bridezo.wuxi.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Quantity entry for a cart line; getNum() reads the number typed. */
public class ShoppingCarEditDialog extends AlertDialog {
    private EditText etNum;

    public ShoppingCarEditDialog(Context context) {
        super(context);
    }

    @Override
    public ShoppingCarEditDialog builder() {
        super.builder();
        setTitle("修改购买数量");
        etNum = new EditText(context);
        etNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etNum.setText("1");
        // Index 2 places the field after the title (0) and the message (1), just above the button
        // row.
        lLayoutBg.addView(etNum, 2);
        return this;
    }

    public int getNum() {
        String num = etNum.getText().toString();
        // An empty field reads as 0.
        return num.isEmpty() ? 0 : Integer.parseInt(num);
    }
}
