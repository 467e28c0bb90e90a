/*
 * Actions the operators screen invokes: load operators, choose one by position, toggle the ad.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.operators;

public interface IOperatorsPresenter {
    void getOperatorsList();
    void setOperator(int position);
    void getAd();
}
