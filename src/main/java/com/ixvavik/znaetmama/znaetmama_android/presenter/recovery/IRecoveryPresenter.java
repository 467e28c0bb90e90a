/*
 * Contract for starting password recovery for the account tied to a phone number.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.recovery;

public interface IRecoveryPresenter {
    void recoveryUser(String a_Phone);
}
