/*
 * Turns server JSON replies into entity lists. isSuccessful checks the reply's code and hands back
 * its data object, and the parse methods then read that object's items array one element at a
 * time. Each parse method reads fields by name as strings and passes them by position to an entity
 * constructor. The order of arguments must therefore match that constructor. A field that is
 * absent from an item is passed as null rather than raising an error.
 */
package com.yg.aiorder.httputil.okhttp3;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yg.aiorder.entnty.Batch;
import com.yg.aiorder.entnty.ChargorGroup;
import com.yg.aiorder.entnty.CpnKhBean;
import com.yg.aiorder.entnty.OrderSale;
import com.yg.aiorder.entnty.Product;
import com.yg.aiorder.entnty.Sale;

import java.util.ArrayList;
import java.util.List;

public class JsonParse {

    /**
     * 判断请求是否成功
     *
     * @param json 返回的json数据
     * @return code为1时返回data对象，否则返回null
     */
    public static JSONObject isSuccessful(String json) {
        JSONObject returnJsonData = null;
        // The reply must be a JSON object at its top level, since everything below reads keys from
        // it.
        JSONObject jsonobject = JSON.parseObject(json);
        String code = jsonobject.getString("code");

        // Only a code equal to "1" counts as success. A numeric 1 is also accepted, because
        // getString turns it into "1". Any other or missing code returns null, and so does a
        // successful reply without data. Callers must check for null before passing the result to
        // a parse method.
        if ("1".equals(code)) {
            returnJsonData = jsonobject.getJSONObject("data");
        }
        return returnJsonData;
    }

    /**
     * 获取提示的消息
     */
    public static String jsonMsg(String json) {
        JSONObject jsonobject = JSON.parseObject(json);
        String code = jsonobject.getString("code");
        String message = jsonobject.getString("message");
        // Both code and message must be present, since concat is called on code with message as
        // its argument. Example: code "0" and message "fail" give "0fail", with no separator.
        return code.concat(message);
    }

    /**
     * 解析销售额
     */
    public static List<Sale> parseSale(JSONObject data) {
        List<Sale> saleBeenList = new ArrayList<>();

        // data must hold an items array. Each element becomes one entity, in array order, and an
        // empty array yields an empty list.
        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Arguments go in the order month, sum, compareYear, compareMonth, all kept as strings
            // with no number parsing.
            Sale sale = new Sale(object.getString("month"), object.getString("sum"),
                    object.getString("compareYear"), object.getString("compareMonth"));
            saleBeenList.add(sale);
        }
        return saleBeenList;
    }

    /**
     * 解析代收账款
     */
    public static List<ChargorGroup> parseChargor(JSONObject data) {
        List<ChargorGroup> chargorList = new ArrayList<>();

        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // The group value is passed last, after the five amount and comparison fields.
            ChargorGroup chargor = new ChargorGroup(object.getString("shouldReceive"), object.getString("count"),
                    object.getString("sum"), object.getString("compareYear"), object.getString("compareMonth"),
                    object.getString("group"));
            chargorList.add(chargor);
        }
        return chargorList;
    }

    /**
     * 解析订单销售额
     */
    public static List<OrderSale> parseOrderSale(JSONObject data) {
        List<OrderSale> orderList = new ArrayList<>();

        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // cst_id comes after cst_name and sum, not first.
            OrderSale orderSale = new OrderSale(object.getString("cst_name"), object.getString("sum"),
                    object.getString("cst_id"));
            orderList.add(orderSale);
        }
        return orderList;
    }

    /**
     * 解析商品销售额
     */
    public static List<Product> parseProduct(JSONObject data) {
        List<Product> productList = new ArrayList<>();

        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Sums and amounts are interleaved rather than grouped, so a new field must be slotted
            // in at exactly the position the Product constructor expects.
            Product product = new Product(object.getString("ptg_name"), object.getString("amount"),
                    object.getString("compareYearSum"), object.getString("pdt_unit"),
                    object.getString("compareYearAmount"), object.getString("ptg_id"),
                    object.getString("compareMonthSum"), object.getString("sum"),
                    object.getString("compareMonthAmount"));
            productList.add(product);
        }
        return productList;
    }

    //解析库存
    public static List<Batch> parseBatch(JSONObject data) {
        List<Batch> batchList = new ArrayList<>();
        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Ten strings are passed, with dates and counts left unparsed. Swapping two of them
            // compiles without error but fills the wrong Batch fields.
            Batch batch = new Batch(object.getString("sth_name"), object.getString("btc_valid_date"),
                    object.getString("btc_id"), object.getString("pdt_name"), object.getString("days"),
                    object.getString("btc_prod_date"), object.getString("btc_num"),
                    object.getString("rbs_amount"), object.getString("pmd_remark"),
                    object.getString("pmd_name"));
            batchList.add(batch);
        }
        return batchList;
    }

    //解析单位列表
    public static List<CpnKhBean> parseCpnKh(JSONObject data) {
        List<CpnKhBean> cpnKhBeanList = new ArrayList<>();

        JSONArray jsonArray = data.getJSONArray("items");
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            // Each item maps to id, name and address, in that order.
            CpnKhBean cpnKhBean = new CpnKhBean(object.getString("cpn_id"), object.getString("cpn_name"),
                    object.getString("cpn_address"));
            cpnKhBeanList.add(cpnKhBean);
        }
        return cpnKhBeanList;
    }

}
