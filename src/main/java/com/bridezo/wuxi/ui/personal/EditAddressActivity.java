/*
 * Adds a new delivery address or edits or deletes an existing one; the "isAddAddress" extra picks
 * the mode and defaults to add. In edit mode the form and the six region id and name fields are
 * filled from the "addressBean" extra. Tapping the region field opens AreaActivity for a result,
 * and that result overwrites the region fields. save checks the form, builds a new
 * AddressBean.ContentBean and sends it; delete sends the stored bean's id. Both close the screen
 * only when the reply has code 0.
 */
package com.bridezo.wuxi.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.ToastUtil;
import com.bridezo.wuxi.utils.RegularUtils;

import okhttp3.Call;

public class EditAddressActivity extends BaseActivity {
    /**
     * Request code passed to AreaActivity. onActivityResult accepts a reply only when this matches
     * and the result code is 2.
     */
    private static final int REQUESTCODE = 1;
    @Bind(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @Bind(R.id.edt_address_consignee_name)
    EditText edtAddressConsigneeName;
    @Bind(R.id.edt_address_mobile)
    EditText edtAddressMobile;
    @Bind(R.id.edt_address)
    TextView edtAddress;
    @Bind(R.id.edt_address_detail)
    EditText edtAddressDetail;
    @Bind(R.id.tv_right_title)
    TextView tvRightTitle;
    @Bind(R.id.tv_set_default)
    ImageView tvSetDefault;
    @Bind(R.id.rlyt_set_default)
    RelativeLayout rlytSetDefault;
    /**
     * Read once in onCreate. It sets the title, decides whether delete is shown, and decides
     * whether save copies the stored id.
     */
    private boolean isAddAddress;
    private boolean isDefaultAddress = false;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;
    /**
     * The address being edited, set only in edit mode. delete and the id copy in save read it, and
     * both are reachable only in that mode, because the delete title is hidden when adding.
     */
    private AddressBean.ContentBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address_activity);
        ButterKnife.bind(this);
        // Without the extra the screen opens in add mode.
        isAddAddress = getIntent().getBooleanExtra("isAddAddress", true);
        initView();
    }

    private void initView() {
        if (isAddAddress) {
            tvHeaderTitle.setText("添加地址");
            tvRightTitle.setVisibility(View.GONE);
        } else {
            tvHeaderTitle.setText("修改地址");
            tvRightTitle.setVisibility(View.VISIBLE);
            tvRightTitle.setText("删除");
            bean = (AddressBean.ContentBean) getIntent().getSerializableExtra("addressBean");
            this.edtAddressConsigneeName.setText(bean.getConsigneeName());
            this.edtAddressMobile.setText(bean.getPhoneNumber());

            edtAddress.setText(bean.getProvinceName() + "  " + bean.getCityName() + "  " + bean.getCountyName());
            // Seeding the region fields from the bean lets save pass its checks even if the user
            // never reopens the region picker.
            provinceId = bean.getProvinceId();
            provinceName = bean.getProvinceName();
            cityId = bean.getCityId();
            cityName = bean.getCityName();
            countyId = bean.getCountyId();
            countyName = bean.getCountyName();
            edtAddressDetail.setText(bean.getDetailAddress());
            // Only 1 counts as default. Any other value keeps the flag false and the icon as the
            // layout set it.
            if (bean.getIsDefaultAddress() == 1) {
                isDefaultAddress = true;
                tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_open));
            }
        }
    }

    @OnClick({R.id.back, R.id.tv_set_default, R.id.btn_save, R.id.edt_address, R.id.tv_right_title})
    public void onViewClicked(View view) {
        // All five bound views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_right_title:
                //删除
                delete();
                break;
            case R.id.edt_address:
                // The reply comes back to onActivityResult under REQUESTCODE.
                startActivityForResult(new Intent(this, AreaActivity.class), REQUESTCODE);
                break;

            case R.id.btn_save:
                save();
                break;
            case R.id.tv_set_default:
                toggleDefault(); //是否设为默认
                break;
        }
    }

    private void delete() {
        // The id is sent as a string. A network error is ignored and the screen stays open.
        RequestData.apiAddressDeleteaddress(bean.getId() + "", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {

                // code 0 is treated as success. On error or any other code the screen stays
                // open.
                if (code == 0) {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks are needed because data is read without a null check. AreaActivity sends
        // result code 2 only together with the "area" extra, so this branch always has the bean.
        if (resultCode == 2 && requestCode == REQUESTCODE) {
            AddressBean.ContentBean areaBean = (AddressBean.ContentBean) data.getSerializableExtra("area");
            provinceId = areaBean.getProvinceId();
            provinceName = areaBean.getProvinceName();
            cityId = areaBean.getCityId();
            cityName = areaBean.getCityName();
            countyId = areaBean.getCountyId();
            countyName = areaBean.getCountyName();
            // Names are joined with two spaces, for example "A  B  C", the same format initView
            // uses in edit mode.
            edtAddress.setText(areaBean.getProvinceName() + "  " + areaBean.getCityName() + "  " + areaBean.getCountyName());
        }
    }

    private void toggleDefault() {
        // Flips the flag and swaps the icon to match. save sends the flag as 1 or 0.
        isDefaultAddress = !isDefaultAddress;
        if (isDefaultAddress) {
            tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_open));
        } else {
            tvSetDefault.setBackground(getResources().getDrawable(R.drawable.ic_default_close));
        }
    }

    /**
     * The checks run in form order and stop at the first failure with a toast: name, province,
     * city, county, detail address, phone present, then phone format.
     */
    private void save() {
        String consigneeName = edtAddressConsigneeName.getText().toString();
        String address = edtAddressDetail.getText().toString();
        String phone = edtAddressMobile.getText().toString();
        if (TextUtils.isEmpty(consigneeName)) {
            ToastUtil.showShortTip("请输入收件人姓名");
            return;
        }

        // In add mode the region names stay null until AreaActivity returns, and TextUtils.isEmpty
        // treats null as empty, so an unpicked region fails here.
        if (TextUtils.isEmpty(provinceName)) {
            ToastUtil.showShortTip("请选择所在地区省份");
            return;
        }

        if (TextUtils.isEmpty(cityName)) {
            ToastUtil.showShortTip("请选择所在地区市");
            return;
        }

        if (TextUtils.isEmpty(countyName)) {
            ToastUtil.showShortTip("请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortTip("请输入详细地址");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortTip("请输入联系电话");
            return;
        }
        if (!RegularUtils.isMobileNO(phone)) {
            ToastUtil.showShortTip("请输入正确的联系电话");
            return;
        }

        // A new bean is built instead of editing this.bean, so the request carries only the fields
        // set here plus the id in edit mode.
        AddressBean.ContentBean bean = new AddressBean.ContentBean();
        bean.setConsigneeName(consigneeName);
        bean.setProvinceId(provinceId);
        bean.setCityId(cityId);
        bean.setProvinceName(provinceName);
        bean.setCityName(cityName);
        bean.setCountyName(countyName);
        bean.setCountyId(countyId);
        bean.setDetailAddress(address);
        bean.setPhoneNumber(phone);
        if (isDefaultAddress) {
            bean.setIsDefaultAddress(1);
        } else {
            bean.setIsDefaultAddress(0);
        }
        if (!isAddAddress) {
            // In edit mode the stored id tells the server which address to update.
            bean.setId(this.bean.getId());
        }


        // isAddAddress goes with the request so add and update share one call. In the reply only
        // the toast text differs between the two.
        RequestData.apiAddressOperateaddress(isAddAddress, bean, new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {

                // Only code 0 shows the toast and closes the screen. Any other code, or a network
                // error, leaves the form open with its input.
                if (code == 0) {
                    if (isAddAddress) {
                        ToastUtil.showShortTip("地址增加成功");
                        finish();
                    } else {
                        ToastUtil.showShortTip("地址修改成功");
                        finish();
                    }
                }

            }
        });
    }


}
