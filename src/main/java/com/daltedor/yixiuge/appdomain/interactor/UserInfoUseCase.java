/*
 * Exposes user-account, cash and share operations as subscribe-style methods. Each method forwards
 * its arguments unchanged and in the same order to the injected UserInfoRepository, takes the
 * Observable it returns, and passes that Observable with the caller's Subscriber to the inherited
 * execute. The thread executor and post-execution thread given to the constructor are handed to
 * the UseCase superclass, which execute belongs to. No method keeps any state between calls beyond
 * the repository reference.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class UserInfoUseCase extends UseCase {

    /**
     * Set once by the constructor and read by every operation; a null repository makes each method
     * throw NullPointerException before execute is reached.
     */
    private UserInfoRepository mRepository;

    @Inject
    public UserInfoUseCase(UserInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor,postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * Arguments go to the repository by position, and five of them are Strings (displayname,
     * homepage, showname, cityCode1, cityCode2), so swapping two of them still compiles but sends
     * the wrong field.
     */
    public void updateUserInfo(Subscriber subscriber,String token,long birthday,String displayname,int sex, String homepage, String showname, String cityCode1, String cityCode2){
        Observable observable = mRepository.updateUserInfo(token,birthday,displayname,sex,homepage,showname,cityCode1,cityCode2);
        execute(subscriber, observable);
    }

    public void activityList(Subscriber subscriber){
        Observable observable = mRepository.activityList();
        execute(subscriber, observable);
    }

    public void getNotifyMessage(Subscriber subscriber,String token){
        Observable observable = mRepository.getNotifyMessage(token);
        execute(subscriber, observable);
    }
    public void getTypeList(Subscriber subscriber, String token){
        Observable observable = mRepository.getTypeList(token);
        execute(subscriber, observable);
    }

    public void getToPkOthers(Subscriber subscriber, String token,long id){
        Observable observable = mRepository.getToPkOthers(token,id);
        execute(subscriber, observable);
    }

    public void getTixian(Subscriber subscriber, String token,float money,String alipayAccount){
        Observable observable = mRepository.getTixian(token,money,alipayAccount);
        execute(subscriber, observable);
    }
    /**
     * This form and the next one are chosen by argument count: getSharesPkDescription(s, t, 3)
     * reaches the repository's single-id variant, while getSharesPkDescription(s, t, 3, 1) reaches
     * its questionId-and-mark variant.
     */
    public void getSharesPkDescription(Subscriber subscriber, String token,int shareId){
        Observable observable = mRepository.getSharesPkDescription(token,shareId);
        execute(subscriber, observable);
    }
    public void getSharesPkDescription(Subscriber subscriber, String token,int questionId,int mark){
        Observable observable = mRepository.getSharesPkDescription(token,questionId,mark);
        execute(subscriber, observable);
    }


    public void getEarnsDescription(Subscriber subscriber, String token){
        Observable observable = mRepository.getEarnsDescription(token);
        execute(subscriber, observable);
    }
    public void getShare(Subscriber subscriber, String token,long shareId,String mark){
        Observable observable = mRepository.getShare(token,shareId,mark);
        execute(subscriber, observable);
    }
    /**
     * This overload and the next differ only in the type of the third argument. Java picks the int
     * version for an int such as 12 and this float version for 12f. A long such as 12L also lands
     * here, because long widens to float but not to int, and values above 16777216 no longer
     * convert exactly.
     */
    public void pkGetList(Subscriber subscriber, String token,float sharesId,int borderId,long pageSize,boolean isVSelf){
        Observable observable = mRepository.pkGetList(token,sharesId,borderId,pageSize,isVSelf);
        execute(subscriber, observable);
    }


    public void pkGetList(Subscriber subscriber, String token,int questionId,int borderId,long pageSize,boolean isVSelf){
        Observable observable = mRepository.pkGetList(token,questionId,borderId,pageSize,isVSelf);
        execute(subscriber, observable);
    }


    public void pkUpLoad(Subscriber subscriber, String token,String sharesData,String sharesDescription){
        Observable observable = mRepository.pkUpLoad(token,sharesData,sharesDescription);
        execute(subscriber, observable);
    }
    public void getMessageList(Subscriber subscriber, String token,long pageSize,int border){
        Observable observable = mRepository.getMessageList(token,pageSize,border);
        execute(subscriber, observable);
    }
    public void getList(Subscriber subscriber, String token,long borderId){
        Observable observable = mRepository.getList(token,borderId);
        execute(subscriber, observable);
    }

    public void getMyDrafts(Subscriber subscriber, String token,long borderId){
        Observable observable = mRepository.getMyDrafts(token,borderId);
        execute(subscriber, observable);
    }

    public void getMyDraftsDelete(Subscriber subscriber, String token,long shareId){
        Observable observable = mRepository.getMyDraftsDelete(token,shareId);
        execute(subscriber, observable);
    }

    public void getUserMoneypresenter(Subscriber subscriber, String token){
        Observable observable = mRepository.getUserMoneypresenter(token);
        execute(subscriber, observable);
    }

    public void updateUserHeadPic(Subscriber subscriber, String token, String avatar,long user_id){
        Observable observable = mRepository.updateUserHeadPic(token,avatar,user_id);
        execute(subscriber, observable);
    }


    /**
     * Unlike most methods here, the token comes last and is forwarded in that same position; the
     * three leading Strings must stay in newMobile, password, msgCheckCode order because the
     * compiler cannot catch a swap.
     */
    public void updateUserPhone(Subscriber subscriber, String newMobile, String password, String msgCheckCode,String token){
        Observable observable = mRepository.updateUserPhone(newMobile,password,msgCheckCode,token);
        execute(subscriber, observable);
    }

    public void changePasward(Subscriber subscriber, String mobile, String newPassword, String msgCheckCode,String token){
        Observable observable = mRepository.changePasward(mobile,newPassword,msgCheckCode,token);
        execute(subscriber, observable);
    }

    /**
     * Delegates to the repository's getChangePhoneShortMsg with only the mobile number; no token
     * is sent.
     */
    public void getLoginShortMsg(Subscriber subscriber, String mobile){
        Observable observable = mRepository.getChangePhoneShortMsg(mobile);
        execute(subscriber, observable);
    }
    /**
     * Both sharesId and questionId are forwarded together with mark; this method does not choose
     * between them, so the caller decides what each slot holds.
     */
    public void giveVote(Subscriber subscriber, String token, long sharesId,long questionId,String mark){
        Observable observable = mRepository.giveVote(token,sharesId,questionId,mark);
        execute(subscriber,observable);
    }
    public void getShareMyWorkList(Subscriber subscriber, String token, int status){
        Observable observable = mRepository.getShareMyWorkList(token,status);
        execute(subscriber,observable);
    }

    public void getCashRecord(Subscriber subscriber, String token, int borderId,boolean isCash){
        Observable observable = mRepository.getCashRecord(token,borderId,isCash);
        execute(subscriber,observable);
    }

}
