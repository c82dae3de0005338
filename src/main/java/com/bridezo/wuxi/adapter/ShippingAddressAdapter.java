/*
 * Lists the user's shipping addresses, one row each with consignee, phone, full address, a default
 * marker, and edit and delete actions. Delete calls the server and, on success, removes the entry
 * from both the adapter's list and MemberUtil.areaList, then redraws. Edit opens
 * EditAddressActivity with the row's bean. refresh swaps in a new list supplied by the host.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.personal.EditAddressActivity;
import com.bridezo.wuxi.utils.MemberUtil;

import java.util.List;

import okhttp3.Call;

public class ShippingAddressAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    /**
     * Held by reference from the constructor or from refresh, so removals in the delete callback
     * also change the caller's list.
     */
    private List<AddressBean.ContentBean> dataList;
    private Context ctx;

    public ShippingAddressAdapter(Context context, List<AddressBean.ContentBean> dataLists) {
        ctx = context;
        mInflater = LayoutInflater.from(context);
        dataList = dataLists;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; code that needs the address must read
        // dataList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shipping_address, null);
            viewHolder.tvName = (TextView) convertView
                    .findViewById(R.id.tv_shipping_name);
            viewHolder.tvMobile = (TextView) convertView
                    .findViewById(R.id.tv_shipping_mobile);
            viewHolder.tvAddress = (TextView) convertView
                    .findViewById(R.id.tv_shipping_address);
            viewHolder.tvDefault = (TextView) convertView
                    .findViewById(R.id.tv_shipping_default);
            viewHolder.tvEdit = (TextView) convertView
                    .findViewById(R.id.tv_shipping_edit);
            viewHolder.tvDelete = (TextView) convertView
                    .findViewById(R.id.tv_shipping_delete);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Final so the click handlers created below capture this row's bean rather than whatever
        // the recycled view shows later.
        final AddressBean.ContentBean bean = dataList.get(position);
        viewHolder.tvName.setText(bean.getConsigneeName());
        viewHolder.tvMobile.setText(bean.getPhoneNumber());
        // The parts are joined with no separator, so province, city, county and detail address run
        // together as one string.
        viewHolder.tvAddress.setText(bean.getProvinceName()+bean.getCityName()+bean.getCountyName()+bean.getDetailAddress());
        // Only the value 1 counts as default; any other value shows the unselected icon and dark
        // text. Both branches set the icon, text and colour, so a recycled row never keeps the
        // other state.
        if (bean.getIsDefaultAddress() == 1) {
            Drawable defaultIcon = ctx.getResources().getDrawable(R.drawable.ic_default_selected);
            // setCompoundDrawables draws with the drawable's own bounds, which start empty. The
            // bounds are set to the drawable's minimum size first; otherwise the icon would be
            // drawn at zero size.
            defaultIcon.setBounds(0, 0, defaultIcon.getMinimumWidth(), defaultIcon.getMinimumHeight());
            viewHolder.tvDefault.setCompoundDrawables(defaultIcon, null, null, null);
            viewHolder.tvDefault.setText("已设为默认");
            viewHolder.tvDefault.setTextColor(Color.parseColor("#FF6E96"));
        } else {
            Drawable defaultIcon = ctx.getResources().getDrawable(R.drawable.ic_default);
            defaultIcon.setBounds(0, 0, defaultIcon.getMinimumWidth(), defaultIcon.getMinimumHeight());
            viewHolder.tvDefault.setCompoundDrawables(defaultIcon, null, null, null);
            viewHolder.tvDefault.setText("设为默认");
            viewHolder.tvDefault.setTextColor(Color.parseColor("#1f1f1f"));
        }
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is sent as a string. Only code 0 changes local state; other codes
                // and errors leave the list as it is.
                RequestData.apiAddressDeleteaddress(bean.getId()+"", new ResponseCallBack() {
                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm","response = "+data);

                        if(code== 0){
                            dataList.remove(bean);
                            // The same bean object is also removed from the shared static
                            // MemberUtil.areaList, not only from this adapter's list.
                            MemberUtil.areaList.remove(bean);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            }
        });
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ctx, EditAddressActivity.class);
                // EditAddressActivity must read the extras under these keys: false under
                // isAddAddress, and the row's bean under addressBean. Passing the bean this way
                // requires it to be Parcelable or Serializable.
                intent.putExtra("isAddAddress",false);
                intent.putExtra("addressBean", bean);
                ctx.startActivity(intent);
            }
        });
        viewHolder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }
    /**
     * Replaces the list reference instead of copying entries, then redraws. The new list must not
     * be null, since getCount reads its size.
     */
    public void refresh(List<AddressBean.ContentBean> dataLists){
        dataList = dataLists;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        private TextView tvName, tvMobile, tvAddress, tvDefault, tvEdit, tvDelete;

    }


}
