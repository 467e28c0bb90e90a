/*
 * Declares the account and payment requests the presenters call. Each returns an RxJava
 * Observable, and in AuthModel each maps to a single store call.
 */
package com.ixvavik.znaetmama.znaetmama_android.model.auth;

import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.QuestionDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.UserDTO;

import rx.Observable;

/**
 * Account requests: login, registration, recovery, password, support, FAQ and payments.
 */
public interface IAuthModel {
    /**
     * tOs is a String here but an int in sendEmail and initPayment.
     */
    Observable<UserDTO> loginUser(String login, String hash, String tOs);

    Observable<UserDTO> registerUser(String login, String hash);

    Observable<CodeDTO> getCodeList();

    /**
     * Recovery, password change and sendEmail all answer with an ErrorDTO.
     */
    Observable<ErrorDTO> recoveryUser(String phone, String key);

    Observable<ErrorDTO> changePassword(String phone, String hash, String newHash);

    Observable<ErrorDTO> sendEmail(String hash, String message, int tOs, String versionOs, String email, String phone, String model);

    Observable<QuestionDTO> getQuestions();

    /**
     * Payment requests return a PayDTO; of the three, only initGsmPayment takes the session hash.
     */
    Observable<PayDTO> initGsmPayment(String hash, int idc, int tarif, int operator);

    Observable<PayDTO> initPayment(int id, int tOs);

    Observable<PayDTO> initRefillPayment(int id, int tOs, double amount);
}
