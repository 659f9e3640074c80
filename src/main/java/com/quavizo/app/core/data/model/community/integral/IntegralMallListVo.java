package com.quavizo.app.core.data.model.community.integral;

import com.quavizo.app.core.data.model.BaseVo;

import java.util.List;

/**
 * Points mall answer; ProductsListVo is one product.
 */
public class IntegralMallListVo extends BaseVo {
    private List<ProductsListVo> data;

    public List<ProductsListVo> getData() {
        return data;
    }

    public static class ProductsListVo {
        private String product_name;
        private String price;
        private String product_pic;

        public String getProduct_name() {
            return product_name;
        }

        public String getPrice() {
            return price;
        }

        public String getProduct_pic() {
            return product_pic;
        }
    }
}
