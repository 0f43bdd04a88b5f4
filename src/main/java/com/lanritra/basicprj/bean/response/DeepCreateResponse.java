/*
 * Order-creation reply; its order id travels to the channel's csdkPay.
 */
package com.lanritra.basicprj.bean.response;

/**
 * 创建订单接口返回
 */
public class DeepCreateResponse extends ResultWrapper {

    /**
     * Only meaningful when the envelope state is "1".
     */
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
