/*
 * Declares address management along with advice submission, record, shop and income listings, shop
 * exchange and coin queries. Each returns an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ReceiverAddressRepository {
    Observable<String> getReceiverAddress(String token);

    /**
     * editAddress takes the record id and saveReceiverAddress does not. Otherwise their parameters
     * line up in the same order, except that the second String is named mobile here and content
     * there.
     */
    Observable<String> editAddress(String token,  String consignee, String mobile,
                                    String provinceName,
                                   String cityName,
                                   String areaName,
                                   boolean isDefault,
                                   long id);

    Observable<String> saveReceiverAddress(String token, String consignee, String content,
                                            String provinceName,
                                   String cityName,
                                   String areaName,
                                   boolean isDefault);

    Observable<String> deleteAddress(String s, long id);

    Observable<String> submitAdvice(String s, String content);

    Observable<String> getRecord(String token, int page, boolean withDrew);

    Observable<String> getShopList(String token, int page, boolean clear);

    Observable<String> getPayInCome(String token, int page, int size, boolean clear);

    /**
     * id is an int while size is a long.
     */
    Observable<String> exchangeShop(String token, int id,long size);

    Observable<String> getGoldMoneyDailyList(String token);

    Observable<String> getGolds(String token, int type);

}
