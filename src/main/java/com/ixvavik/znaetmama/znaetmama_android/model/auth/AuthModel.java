/*
 * Implements IAuthModel as a thin layer over the server IStore that StoreFactory makes when the
 * model is constructed. Every method passes its arguments straight to the store method of the same
 * name and adds the same threading. Callers get an Observable whose request runs off the main
 * thread and whose result or error is delivered on it. Only initRefillPayment adds a value of its
 * own, the refill payment type.
 */
package com.ixvavik.znaetmama.znaetmama_android.model.auth;

import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.model.StoreFactory;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.IStore;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.QuestionDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.UserDTO;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Forwards each call to the server's IStore; requests run on the io scheduler and results
 * arrive on the main thread.
 */
public class AuthModel implements IAuthModel {
    /**
     * Built once per AuthModel, so the server URL property is read at construction and later
     * changes to it do not affect this instance.
     */
    private IStore mStore;

    public AuthModel() {
        mStore = StoreFactory.createServerStore();
    }

    @Override
    public Observable<UserDTO> loginUser(String login, String hash, String tOs) {
        // subscribeOn moves the network call to an io thread, and observeOn lets subscribers
        // update views directly. As with every method here, nothing is sent until someone
        // subscribes.
        return mStore.loginUser(login, hash, tOs)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserDTO> registerUser(String login, String hash) {
        return mStore.registerUser(login, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CodeDTO> getCodeList() {
        return mStore.getCodeList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ErrorDTO> recoveryUser(String phone, String key) {
        return mStore.recoveryUser(phone, key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ErrorDTO> changePassword(String phone, String hash, String newHash) {
        return mStore.changePassword(phone, hash, newHash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * tOs is an int here, while loginUser takes it as a String; both are passed to the store as
     * given.
     */
    @Override
    public Observable<ErrorDTO> sendEmail(String hash, String message, int tOs, String versionOs, String email, String phone, String model) {
        return mStore.sendEmail(hash, message, tOs, versionOs, email, phone, model)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QuestionDTO> getQuestions() {
        return mStore.getQuestions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayDTO> initGsmPayment(String hash, int idc, int tarif, int operator) {
        return mStore.initGsmPayment(hash, idc, tarif, operator)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * initPayment and initRefillPayment identify the payer by id instead of the hash used by
     * initGsmPayment.
     */
    @Override
    public Observable<PayDTO> initPayment(int id, int tOs) {
        return mStore.initPayment(id, tOs)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A refill is a payment of type PaymentType.REFILL with the given amount.
     */
    @Override
    public Observable<PayDTO> initRefillPayment(int id, int tOs, double amount) {
        // The amount goes to the store unchanged as a double; no rounding or range check happens
        // here.
        return mStore.initRefillPayment(id, tOs, amount, PaymentType.REFILL.getValue())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
