/*
 * Sends the signed-in user's token with each request to ReceiverAddressCase and turns each JSON
 * string reply into callbacks on four screens. The requests cover receiver addresses, gold-money
 * lists and claims, pay/income and shop pages, exchanges, records and feedback. Each request
 * method builds its own inner subscriber, and that subscriber's onNext parses the reply and calls
 * one view field. The subscriber reads that field only when the reply arrives, so the matching
 * setter must have been called by then. List replies go through fastjson and status-only replies
 * through org.json. Both are read by comparing statusCode with the text "200".
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.ReceiverAddressCase;
import com.daltedor.yixiuge.bean.GoldMoneyBean;
import com.daltedor.yixiuge.bean.PayInComeBean;
import com.daltedor.yixiuge.bean.ReceiverAddressBean;
import com.daltedor.yixiuge.bean.ShopBean;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.DetailAccountView;
import com.daltedor.yixiuge.view.modledata.GoldMoneyView;
import com.daltedor.yixiuge.view.modledata.ReceiverAddressView;
import com.daltedor.yixiuge.view.modledata.ShopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiverAddressPresenter implements Presenter{

    private ReceiverAddressCase receiverAddressCase;
    /**
     * addressView serves the address calls and also the feedback reply; goldMoneyView serves the
     * daily list and golds calls; detailAccountView serves pay/income; shopView serves shop list,
     * records and exchange.
     */
    private ReceiverAddressView addressView;
    private GoldMoneyView goldMoneyView;
    private DetailAccountView detailAccountView;
    private ShopView shopView;

    /**
     * The use case is the only way requests leave the presenter; all four view fields stay null
     * until their setters run.
     */
    public ReceiverAddressPresenter(ReceiverAddressCase receiverAddressCase) {

        this.receiverAddressCase = receiverAddressCase;
    }

    public void setAddressView(ReceiverAddressView receiverAddressView){
        this.addressView = receiverAddressView;
    }

    public void setGoldMoneyView(GoldMoneyView goldMoneyView){
        this.goldMoneyView = goldMoneyView;
    }

    public void setDetailAccountView(DetailAccountView detailAccountView){
        this.detailAccountView = detailAccountView;
    }

    public void setShopView(ShopView shopView) {
        this.shopView = shopView;
    }

    /**
     * Every request method follows this shape: a fresh subscriber per call, the token taken from
     * the application's current user, and no request at all when that user is null, in which case
     * no view callback ever happens.
     */
    public void getReceiverAddress(){
        ReceiverAddressSubscriber receiverAddressSubscriber = new ReceiverAddressSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getReceiverAddress(receiverAddressSubscriber,user.token);
        }

    }

    /**
     * The six values go to the use case unchanged; the reply is handled by
     * AddNewReceiverAddressSubscriber, which hands the new addressId to addressView.
     */
    public void saveReceiverAddress(final String user_name,
    final String user_phone,
    final String user_wechat,
    final String user_district,
    final String user_detail_address,
    final boolean def){
        AddNewReceiverAddressSubscriber subscriber = new AddNewReceiverAddressSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.saveReceiverAddress(subscriber,user.token,user_name,user_phone,user_wechat,user_district,user_detail_address,def);
        }

    }

    public void deleteAddress(long addressId){
        DeleteReceiverAddressSubscriber subscriber = new DeleteReceiverAddressSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.deleteAddress(subscriber,user.token,addressId);
        }


    }

    /**
     * Takes the same fields as saveReceiverAddress plus addressId, which picks the record to
     * change; EditAddressSubscriber treats a reply without data as success.
     */
    public void editAddress(final String user_name,
                            final String user_phone,
                            final String user_wechat,
                            final String user_district,
                            final String user_detail_address,
                            final boolean isdef,
                            final long addressId){
        EditAddressSubscriber subscriber = new EditAddressSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.editAddress(subscriber,user.token,user_name,user_phone,user_wechat,user_district,user_detail_address,isdef,addressId);
        }
    }


    public void getGoldMoneyDailyList(){
        GoldMoneyDailyListSubscriber subscriber = new GoldMoneyDailyListSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getGoldMoneyDailyList(subscriber,user.token);
        }
    }


    /**
     * The golds reply reports only a message through goldMoneyView.success or error; type is
     * passed through as given.
     */
    public void getGolds(int type){
        GoldsSubscriber subscriber = new GoldsSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getGolds(subscriber,user.token,type);
        }
    }

    /**
     * borderId and isLoadmore are passed through; PayInComeSubscriber then stamps the borderId
     * from the reply onto every returned item.
     */
    public void getPayInCome(final int type, final int borderId, final boolean isLoadmore){
        PayInComeSubscriber subscriber = new PayInComeSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getPayInCome(subscriber,user.token,type,borderId,isLoadmore);
        }
    }

    /**
     * ShopSubscriber copies both the reply's borderId and its gold value onto each ShopBean before
     * handing the list to shopView.
     */
    public void getShopList(int borderId, boolean isLoadmore){
        ShopSubscriber subscriber = new ShopSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getShopList(subscriber,user.token,borderId,isLoadmore);
        }
    }

    /**
     * Success and failure both reach shopView. On 200 the message comes from data.message; on 500
     * it comes from the top-level message field.
     */
    public void exchangeShop(int productId, long addressId){
        ExchangeShopSubscriber subscriber = new ExchangeShopSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.exchangeShop(subscriber,user.token,productId,addressId);
        }

    }

    /**
     * Records reuse ShopBean and shopView.getShopList, so the view receives them in the same form
     * as the shop list, minus the gold value.
     */
    public void getRecord(int borderId, boolean isLoadMore){
        RecordSubscriber subscriber = new RecordSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.getRecord(subscriber,user.token,borderId,isLoadMore);
        }
    }

    /**
     * The feedback reply is reported on addressView through success() or error(), with no message
     * passed along.
     */
    public void submitAdvice(String content){
        FeedBackSubscriber subscriber = new FeedBackSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null){
            receiverAddressCase.submitAdvice(subscriber,user.token,content);
        }
    }

    /**
     * The lifecycle hooks do nothing; the presenter holds no subscription, and the view fields
     * keep whatever the setters last stored.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }


    /**
     * onCompleted and onError only delegate to XDefaultSubscriber, so a network error gives
     * addressView no callback.
     */
    class ReceiverAddressSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            // No statusCode check here: any non-empty body is expected to hold data.list. Only
            // fastjson parse errors are caught; a body without data is reported as a null list.
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    com.alibaba.fastjson.JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        addressView.getReceiverAddressList(null);
                        return;
                    }
                    JSONArray array = data.getJSONArray("list");
                    // The array is turned back into text and parsed into beans; data {"list":[]}
                    // gives an empty list, which the view can tell apart from the null sent when
                    // data is missing.
                    List<ReceiverAddressBean> receiverAddressBeanList = JSON.parseArray(array.toString(),ReceiverAddressBean.class);

                    addressView.getReceiverAddressList(receiverAddressBeanList);
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Reports the outcome of adding an address, plus the id the server assigned.
     */
    class AddNewReceiverAddressSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // org.json's getString turns a number into text, so both "200" and 200 match.
                    // Any other code, such as 500, goes to error().
                    if (jsonObject.getString("statusCode").equals("200")){
                        // success() fires before data.addressId is read. If either is missing, the
                        // JSONException is caught below, so the view gets success() without
                        // addNewReceiverAddress.
                        addressView.success();

                        JSONObject jsb = jsonObject.getJSONObject("data");
                        String addressId = jsb.getString("addressId");
                        addressView.addNewReceiverAddress(addressId);
                    }else {
                        addressView.error();
                    }

                    UserOrderInforBean userOrderInforBean = new UserOrderInforBean();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Only the status is used; a delete reply carries nothing else to the view.
     */
    class DeleteReceiverAddressSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("statusCode").equals("200")){
                        addressView.success();
                    }else {
                        addressView.error();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as adding an address, except that data is optional.
     */
    class EditAddressSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getString("statusCode").equals("200")){
                        addressView.success();
                        // optJSONObject returns null when data is absent or not an object. An edit
                        // reply without data then still ends in success(), just without the id
                        // callback.
                        JSONObject jsb = jsonObject.optJSONObject("data");
                        if (jsb != null){
                            String addressId = jsb.getString("addressId");
                            addressView.addNewReceiverAddress(addressId);
                        }

                    }else {
                        addressView.error();
                    }

                    UserOrderInforBean userOrderInforBean = new UserOrderInforBean();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The loading dialog is hidden from three places: onCompleted, onError, and the 200 branch of
     * onNext. A non-200 reply relies on onCompleted to hide it.
     */
    class GoldMoneyDailyListSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
            goldMoneyView.hidDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The throwable's message is passed as is, so the view may receive null when the
            // exception has none.
            goldMoneyView.error(e.getMessage());
            goldMoneyView.hidDialog();
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    // Only a 200 reply reaches the view; other codes show no list and no error
                    // here.
                    if (jsonObject.getString("statusCode").equals("200")){
                        com.alibaba.fastjson.JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        int golds = jsonObject_data.getInteger("golds");
                        JSONArray array = jsonObject_data.getJSONArray("list");
                        List<GoldMoneyBean> goldMoneyBeanList = JSON.parseArray(array.toString(),GoldMoneyBean.class);
                        List<GoldMoneyBean> goldMoneyBeanList1 = new ArrayList<>();
                        for(int i=0;i<goldMoneyBeanList.size();i++){
                            GoldMoneyBean goldMoneyBean = goldMoneyBeanList.get(i);
                            // The one top-level golds total is copied onto every entry; e.g. golds
                            // 120 with three list items gives three beans, each with golds 120.
                            goldMoneyBean.golds = golds;
                            goldMoneyBeanList1.add(goldMoneyBean);
                        }
                        goldMoneyView.getGoldMoneyDailyList(goldMoneyBeanList1);
                        goldMoneyView.hidDialog();
                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Passes the server's message to goldMoneyView in both outcomes.
     */
    class GoldsSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // message is read before statusCode, so a reply without message throws
                    // JSONException and neither success nor error is called.
                    String message = jsonObject.getString("message");
                    if (jsonObject.getString("statusCode").equals("200")){
                        goldMoneyView.success(message);
                    }else {
                        goldMoneyView.error(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * onCompleted and onError do not touch detailAccountView, so its dialog is hidden only on the
     * 200 path below.
     */
    class PayInComeSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    if (jsonObject.getString("statusCode").equals("200")){
                        com.alibaba.fastjson.JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        JSONArray array = jsonObject_data.getJSONArray("list");
                        // The page marker from data, e.g. borderId 57, is set on every item of
                        // this page so that any item carries it.
                        int borderId = jsonObject_data.getInteger("borderId");
                        List<PayInComeBean> payInComeBeanLists = new ArrayList<>();
                        List<PayInComeBean> payInComeBeanList = JSON.parseArray(array.toString(),PayInComeBean.class);
                        for(int i=0;i<payInComeBeanList.size();i++){
                            PayInComeBean payInComeBean = payInComeBeanList.get(i);
                            payInComeBean.borderId = borderId;
                            payInComeBeanLists.add(payInComeBean);
                        }
                        detailAccountView.getPayInComeList(payInComeBeanLists);
                        detailAccountView.hidDialog();
                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Turns a shop page into ShopBeans carrying the page's borderId and the user's gold value.
     */
    class ShopSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    if (jsonObject.getString("statusCode").equals("200")){
                        com.alibaba.fastjson.JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        JSONArray array = jsonObject_data.getJSONArray("list");
                        int borderId = jsonObject_data.getInteger("borderId");
                        // gold is a single value for the whole reply, copied onto each bean below
                        // alongside borderId.
                        int gold = jsonObject_data.getInteger("gold");


                        List<ShopBean> shopBeanList = new ArrayList<>();
                        List<ShopBean> shopBeanList_obj = JSON.parseArray(array.toString(),ShopBean.class);
                        for(int i=0;i<shopBeanList_obj.size();i++){
                            ShopBean shopBean = shopBeanList_obj.get(i);
                            shopBean.borderId = borderId;
                            shopBean.gold = gold;
                            shopBeanList.add(shopBean);
                        }
                        // The dialog is hidden only on a 200 reply, since onCompleted here does
                        // not hide it, unlike RecordSubscriber.
                        shopView.getShopList(shopBeanList);
                        shopView.hidDialog();
                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Unlike ShopSubscriber, also hides shopView's dialog in onCompleted, so it closes even when
     * the reply is not 200.
     */
    class RecordSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
            shopView.hidDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    if (jsonObject.getString("statusCode").equals("200")){
                        com.alibaba.fastjson.JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        JSONArray array = jsonObject_data.getJSONArray("list");
                        int borderId = jsonObject_data.getInteger("borderId");

                        List<ShopBean> shopBeanList = new ArrayList<>();
                        List<ShopBean> shopBeanList_obj = JSON.parseArray(array.toString(),ShopBean.class);
                        for(int i=0;i<shopBeanList_obj.size();i++){
                            ShopBean shopBean = shopBeanList_obj.get(i);
                            // Only borderId is stamped here; the gold field of each bean keeps
                            // whatever the parser set from the item itself.
                            shopBean.borderId = borderId;
                            shopBeanList.add(shopBean);
                        }
                        shopView.getShopList(shopBeanList);
                        shopView.hidDialog();
                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Reports a product exchange on shopView through two separate status checks.
     */
    class ExchangeShopSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    com.alibaba.fastjson.JSONObject jsonObject  = JSON.parseObject(s);
                    // The two checks are independent ifs. 200 reads its message inside data, and
                    // 500 reads it at the top level. Any other code, e.g. 401, calls neither
                    // success nor error.
                    if (jsonObject.getString("statusCode").equals("200")){
                        com.alibaba.fastjson.JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                        String message = jsonObject_data.getString("message");
                        shopView.success(message);
                    }
                    if (jsonObject.getString("statusCode").equals("500")){
                        String message = jsonObject.getString("message");
                        shopView.error(message);

                    }

                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Maps the feedback reply onto addressView's parameterless success and error callbacks.
     */
    class FeedBackSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if(!TextUtils.isEmpty(s)){
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The message is read but not passed on. A missing message still throws here
                    // and skips both callbacks.
                    String message = jsonObject.getString("message");
                    if (jsonObject.getString("statusCode").equals("200")){
                        addressView.success();

                    }else if (jsonObject.getString("statusCode").equals("500")){
                        addressView.error();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
