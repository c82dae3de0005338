/*
 * Holds order counts grouped by status (cancel, delivery, finish, paid, unpaid) under one amount
 * object. Each count is a plain int reached through its getter and setter.
 */
package com.bridezo.wuxi.bean;

public class OrderAmountBean {

    /**
     * Null until set, so callers must check it before reading any count.
     */
    private AmountBean amount;

    public AmountBean getAmount() {
        return amount;
    }

    public void setAmount(AmountBean amount) {
        this.amount = amount;
    }

    public static class AmountBean {

        /**
         * Each count defaults to 0 when it is never set.
         */
        private int cancel;
        private int delivery;
        private int finish;
        private int paid;
        private int unpaid;

        public int getCancel() {
            return cancel;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getPaid() {
            return paid;
        }

        public void setPaid(int paid) {
            this.paid = paid;
        }

        public int getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(int unpaid) {
            this.unpaid = unpaid;
        }
    }
}
