/*
 * Shows the account balance and an expiry notice, prefills the refill sum from the presenter and,
 * when the pay button is pressed, checks the entered sum and asks the presenter to prepare a
 * payment. The presenter answers through the view callbacks: progress, errors as toasts, or
 * navigateToPayment, which starts the payment activity with the kassa id, order id, amount and the
 * refill payment type. The presenter and account come from a refill module built around this
 * fragment, and onViewCreated reads both, so they must already be injected by then.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.PaymentType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RefillModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.refill.IRefillPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.payment.yandex.YandexPayActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.refill.IRefillView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Balance of a pro account and its refill: the sum is prefilled with the proposed amount and
 * paid through YandexPayActivity.
 */
public class BalanceFragment extends BaseFragment implements IRefillView, View.OnClickListener {

    @Inject
    IRefillPresenter presenter;

    @Inject
    IUserAccount userAccount;

    private RelativeLayout mProgressView;
    private EditText mSumView;

    public BalanceFragment() {}

    @Override
    protected List<Object> getModules() {
        // The module gets this fragment so the presenter it provides can call back into the
        // IRefillView methods below.
        return Arrays.<Object>asList(new RefillModule(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_balance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);
        mSumView = (EditText) view.findViewById(R.id.etSum);
        TextView balanceView = (TextView) view.findViewById(R.id.tvBalance);
        TextView expiredView = (TextView) view.findViewById(R.id.tvExpired);

        balanceView.setText(String.format(getString(R.string.fragment_balance_value), formatSum(userAccount.getBalance())));
        expiredView.setVisibility(userAccount.isExpired() ? View.VISIBLE : View.GONE);
        // The field starts with the presenter's proposed amount, shown without a trailing ".0"
        // when whole.
        mSumView.setText(formatSum(presenter.getSupposedRefillSum()));

        view.findViewById(R.id.btnPay).setOnClickListener(this);
    }

    /**
     * Whole sums without decimals, e.g. 150 rather than 150.0.
     */
    private String formatSum(double sum) {
        // Whole values drop the fraction: 150.0 gives "150", while 150.5 fails the rint test and
        // stays "150.5".
        return sum == Math.rint(sum) ? String.valueOf((long) sum) : String.valueOf(sum);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnPay) {
            // Clears any error left from a previous press before the new value is checked.
            mSumView.setError(null);
            double sum;
            try {
                // A decimal comma is accepted, so "150,5" parses as 150.5; empty or unparsable
                // text falls to 0 and is rejected below.
                sum = Double.parseDouble(mSumView.getText().toString().trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                sum = 0;
            }
            // Zero and negative sums stop here with an error on the field, and no request is sent.
            if (sum <= 0) {
                mSumView.requestFocus();
                mSumView.setError(getString(R.string.fragment_balance_sum_error));
                return;
            }
            // Progress goes on before the request; hiding it is left to the presenter's callbacks.
            showProgress();
            presenter.preparePayment(sum);
        }
    }

    @Override
    public void showProgress() {
        // Null until onViewCreated has run, so a callback arriving before that is ignored.
        if (mProgressView != null) {
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void navigateToPayment(String kassaId, String orderId, double amount) {
        // The reply can arrive after the fragment has left its activity; with no activity there is
        // nothing to start from.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), YandexPayActivity.class);
        intent.putExtra(YandexPayActivity.PARAM_KASSA_ID, kassaId);
        intent.putExtra(YandexPayActivity.PARAM_ORDER_ID, orderId);
        intent.putExtra(YandexPayActivity.PARAM_AMMOUNT, amount);
        // Tells the payment activity that this payment refills the balance.
        intent.putExtra(YandexPayActivity.PARAM_PAYMENT_TYPE, PaymentType.REFILL.getValue());
        startActivity(intent);
    }
}
