/*
 * Shows shopping-cart entries with a selection checkbox, image, spec text, quantity and price, and
 * sends user actions to the server. Ticking a checkbox reports the row position to the registered
 * listener. Deleting asks for confirmation, calls the cart-delete API and drops the bean locally
 * on code 0. Tapping the quantity opens an edit dialog, sends the new number to the cart-update
 * API and applies it locally on code 0. After each successful delete or update the listener's
 * no-argument method runs, and the isSet flag stops rebinding from reporting programmatic checkbox
 * changes.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.CarListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.MoneyUtil;
import com.bridezo.wuxi.utils.ToastUtil;
import com.bridezo.wuxi.view.ShoppingCarEditDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShoppingCarAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    public Context mContext;
    /**
     * The caller's list, held by reference, so deletes remove entries from it directly.
     */
    private List<CarListBean.CartListBean> dataList = new ArrayList<>();
    private ConvertViewOnClickListener convertViewOnClickListener;
    /**
     * True except during the programmatic setChecked in getView; the checkbox listener reports
     * changes only while it is true.
     */
    private boolean isSet =true;

    public ShoppingCarAdapter(Context context, List<CarListBean.CartListBean> dataLists) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = dataLists;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping_car, null);
            viewHolder.selectCB = (CheckBox) convertView.findViewById(R.id.shoppingcar_cb_select);
            viewHolder.logoIV = (ImageView) convertView.findViewById(R.id.item_iv_logo);
            viewHolder.nameTV = (TextView) convertView.findViewById(R.id.item_tv_name);
            viewHolder.numTV = (TextView) convertView.findViewById(R.id.item_tv_num);
            viewHolder.priceTV = (TextView) convertView.findViewById(R.id.item_tv_price);
            viewHolder.deleteLL = (LinearLayout) convertView.findViewById(R.id.item_ll_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
//        把数据载入到控件当中
        final CarListBean.CartListBean cartListBean = dataList.get(position);
        // A null or empty URL clears the image view, so a recycled row does not keep the previous
        // picture. A failed load shows the fallback drawable.
        if(cartListBean.getImgUrl()!=null&& !cartListBean.getImgUrl().isEmpty()){
            Glide.with(mContext)
                    .load(cartListBean.getImgUrl())
                    .apply(new RequestOptions()
                            .error(mContext.getResources().getDrawable(R.drawable.moerntupian)))
                    .into(viewHolder.logoIV);
        } else {
            Glide.with(mContext).clear(viewHolder.logoIV);
        }
        // setChecked runs while the view still has the listener from its previous binding, which
        // captured an older position. Clearing isSet first makes that listener skip its callback,
        // and restoring it afterwards lets real taps through. For example, a view reused from
        // position 3 for position 7 would otherwise report 3 when its box is set.
        this.isSet = false;
        if (cartListBean.isCheck()) {
            viewHolder.selectCB.setChecked(true);
        } else {
            viewHolder.selectCB.setChecked(false);
        }
        this.isSet = true;
        // The name view shows the spec field.
        viewHolder.nameTV.setText(cartListBean.getSpec());
        viewHolder.numTV.setText(cartListBean.getNum()+"");
        viewHolder.priceTV.setText("¥" + MoneyUtil.doubleToString(cartListBean.getPrice()));

        // A new listener on each bind captures this row's position. The host gets only the
        // position, not isChecked, so it must track the check state in its own data.
        viewHolder.selectCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (convertViewOnClickListener != null&& isSet) {
                    convertViewOnClickListener.onClickListenerConvertView(position);
                }
            }
        });
        viewHolder.deleteLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the positive button sends the delete request; the negative button closes
                // the dialog with no change.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("是否删除该商品")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RequestData.apiCartDelete(cartListBean.getCartId()+"", new ResponseCallBack() {
                                    @Override
                                    public void onResponse(String message, String data, int code) {
                                        if(code== 0){
                                            // Removes the bean bound here, wherever earlier deletes
                                            // have moved it, then redraws and shows the server's
                                            // message as a toast. A non-zero code or an error
                                            // leaves the cart unchanged.
                                            dataList.remove(cartListBean);
                                            notifyDataSetChanged();
                                            ToastUtil.showShortTip(message);
                                            if (convertViewOnClickListener != null) {
                                                convertViewOnClickListener.onClickListenerConvertView();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        // On a network failure a toast appears and the list stays
                                        // as it was.
                                        ToastUtil.showShortTip("网络异常");
                                    }
                                });

                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                // 创建并显示
                builder.create().show();
            }
        });
        viewHolder.numTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog on each tap. getNum is read once when the request is built and
                // again in the success callback, so the number sent and the number stored both
                // come from this dialog.
                final ShoppingCarEditDialog shoppingCarEditDialog = new ShoppingCarEditDialog(mContext);
                shoppingCarEditDialog.builder().setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestData.apiCartUpdate(cartListBean.getCartId()+"", shoppingCarEditDialog.getNum()+"", new ResponseCallBack() {
                            @Override
                            public void onResponse(String message, String data, int code) {
                                if(code== 0){
                                    // The local quantity changes only after code 0, so a
                                    // rejected update keeps the old number on screen. The redraw
                                    // puts it in whichever row shows this bean now.
                                    cartListBean.setNum(shoppingCarEditDialog.getNum());
                                    notifyDataSetChanged();
                                    if (convertViewOnClickListener != null) {
                                        convertViewOnClickListener.onClickListenerConvertView();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtil.showShortTip("网络异常");
                            }
                        });
                    }
                }).show();
            }
        });

        return convertView;
    }

    public void setConvertViewOnClickListener(ConvertViewOnClickListener convertViewOnClickListener) {
        this.convertViewOnClickListener = convertViewOnClickListener;
    }

    static class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public CheckBox selectCB;
        public TextView priceTV;
        public TextView numTV;
        public LinearLayout deleteLL;
    }

    /**
     * The int method reports a checkbox change at a row position. The no-argument method reports
     * that a delete or quantity update succeeded and the cart data changed.
     */
    public interface ConvertViewOnClickListener {
        void onClickListenerConvertView(int position);
        void onClickListenerConvertView();
    }
}
