/*
 * Handles receiver addresses and several related account requests: gold lists, pay income, a shop
 * list, exchanges, records and advice. Each method forwards its arguments unchanged to the same
 * ReceiverAddressRepository, gets back an Observable of String, and passes it with the caller's
 * subscriber to the execute method inherited from UseCase. The repository reference is the only
 * state kept, so no method depends on another having been called first.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ReceiverAddressCase extends UseCase {

    /**
     * Set once in the constructor and used by every request method.
     */
    private ReceiverAddressRepository mReceiverAddressRepository;

    @Inject
    public ReceiverAddressCase(ReceiverAddressRepository receiverAddressRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mReceiverAddressRepository = receiverAddressRepository;


    }
    /**
     * 获取收货地址
     */
    public void getReceiverAddress(Subscriber subscriber, String token) {
        Observable<String> observable = mReceiverAddressRepository.getReceiverAddress(token);
        execute(subscriber, observable);
    }

    /**
     * 保存收货地址
     */
    public void saveReceiverAddress(Subscriber subscriber, String token, String user_name, String user_phone, String user_wechat, String user_district, String user_detail_address, boolean isDefault) {
        // The new address is sent without an id; editAddress sends the same fields plus the id of
        // the record to change.
        Observable<String> observable = mReceiverAddressRepository.saveReceiverAddress(token, user_name, user_phone, user_wechat, user_district, user_detail_address, isDefault);
        execute(subscriber, observable);
    }



    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    public void deleteAddress( Subscriber subscriber , String token, long id){
        // The id picks the saved address to delete; editAddress and exchangeShop, as addressId,
        // take the same long form.
        Observable<String> observable = this.mReceiverAddressRepository.deleteAddress(token,id);
        execute(subscriber,observable);
    }
    public void getGoldMoneyDailyList( Subscriber subscriber , String token){
        Observable<String> observable = this.mReceiverAddressRepository.getGoldMoneyDailyList(token);
        execute(subscriber,observable);
    }
    public void getGolds(Subscriber subscriber, String token, int type){
        Observable<String> observable = this.mReceiverAddressRepository.getGolds(token,type);
        execute(subscriber,observable);
    }
    public void getPayInCome(Subscriber subscriber, String token, int type,int borderId,boolean isLoadMore){
        // type, borderId and isLoadMore are forwarded as given; getShopList and getRecord take the
        // same borderId and isLoadMore pair, and any meaning is decided in the repository.
        Observable<String> observable = this.mReceiverAddressRepository.getPayInCome(token,type,borderId,isLoadMore);
        execute(subscriber,observable);
    }
    public void getShopList(Subscriber subscriber, String token,int borderId,boolean isLoadMore){
        Observable<String> observable = this.mReceiverAddressRepository.getShopList(token,borderId,isLoadMore);
        execute(subscriber,observable);
    }
    public void exchangeShop(Subscriber subscriber, String token,int commodiyId,long addressId){
        // commodiyId and addressId are forwarded in that order, after the token.
        Observable<String> observable = this.mReceiverAddressRepository.exchangeShop(token,commodiyId,addressId);
        execute(subscriber,observable);
    }
    public void getRecord(Subscriber subscriber, String token,int borderId,boolean isLoadMore){
        Observable<String> observable = this.mReceiverAddressRepository.getRecord(token,borderId,isLoadMore);
        execute(subscriber,observable);
    }
    public void editAddress(Subscriber subscriber, String token, String user_name, String user_phone, String user_wechat, String user_district, String user_detail_address, boolean isDefault,long id){
        // Same fields and order as saveReceiverAddress, with the record's id appended last.
        Observable<String> observable = this.mReceiverAddressRepository.editAddress(token,user_name,user_phone,user_wechat,user_district,user_detail_address,isDefault,id);
        execute(subscriber,observable);
    }
    public void submitAdvice(Subscriber subscriber, String token, String content){
        // The advice content is sent as a single String alongside the token.
        Observable<String> observable = this.mReceiverAddressRepository.submitAdvice(token,content);
        execute(subscriber,observable);
    }
}
