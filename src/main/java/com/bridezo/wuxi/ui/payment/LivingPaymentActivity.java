/*
 * Payment screen that shows a LivingPaymentAdapter in a four-column grid. onCreate must set the
 * layout and bind the views before initView, because paymentRcGrid stays null until
 * ButterKnife.bind has run.
 */
package com.bridezo.wuxi.ui.payment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.LivingPaymentAdapter;
import com.bridezo.wuxi.ui.BaseActivity;

public class LivingPaymentActivity extends BaseActivity {


    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.payment_rc_grid)
    RecyclerView paymentRcGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Span count 4 puts four items in each row, so ten items fill three rows and the last row
        // holds two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        paymentRcGrid.setLayoutManager(gridLayoutManager);
        LivingPaymentAdapter adapter = new LivingPaymentAdapter(this);
        paymentRcGrid.setAdapter(adapter);
    }
}
