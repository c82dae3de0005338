/*
 * Holds the member's shipping address list as parsed reply data: the outer object carries only the
 * content list, and each ContentBean entry is one address with paired id and name fields for
 * province, city and county. ContentBean implements Serializable, so one entry can be put in an
 * Intent and read back on another screen, while the outer class does not implement it and cannot
 * travel that way.
 */
package com.bridezo.wuxi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's shipping addresses.
 */
public class AddressBean {

    /**
     * Stays null unless set, so a reply without content leaves it null rather than empty; check
     * before iterating.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One address; passed between screens as a Serializable extra. isDefaultAddress is 1 for the default.
     */
    public static class ContentBean implements Serializable {

        /**
         * Address id; being an int, it stays 0 when the reply omits it.
         */
        private int id;
        private String consigneeName;
        private String phoneNumber;
        /**
         * Region ids are strings here, unlike the int id of ProvinceBean.ContentBean, so matching
         * an address to a region list needs a parse or String.valueOf.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String countyId;
        private String countyName;
        private String detailAddress;
        /**
         * An int, not a boolean; when the field is absent it stays 0, which reads as not the
         * default.
         */
        private int isDefaultAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public void setConsigneeName(String consigneeName) {
            this.consigneeName = consigneeName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public int getIsDefaultAddress() {
            return isDefaultAddress;
        }

        public void setIsDefaultAddress(int isDefaultAddress) {
            this.isDefaultAddress = isDefaultAddress;
        }
    }
}
