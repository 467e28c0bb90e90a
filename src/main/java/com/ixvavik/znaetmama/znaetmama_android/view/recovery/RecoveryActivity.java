/*
 * Shows the password recovery screen and passes the typed phone, stripped to digits, to an
 * injected presenter. The presenter answers through the view methods: a progress overlay, an error
 * popup on the phone field, a toast for other failures or for completion, and navigateToLogin to
 * close the screen. getModules supplies a RecoveryModule built with this activity. Every callback
 * uses the views bound in onCreate, so they must be bound before any answer arrives.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.recovery;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RecoveryModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.recovery.IRecoveryPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Password recovery by the full phone number (country code first, as the login is sent).
 */
public class RecoveryActivity extends BaseActivity implements IRecoveryView, View.OnClickListener {

    /**
     * Injected field that onClick calls without a null check, so it has to be set before the
     * button can be pressed.
     */
    @Inject
    public IRecoveryPresenter presenter;

    private EditText mPhoneView;
    private RelativeLayout mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before. The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mPhoneView = (EditText) findViewById(R.id.etPhoneNumber);
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        findViewById(R.id.btnRecovery).setOnClickListener(this);
    }

    @Override
    protected List<Object> getModules() {
        // The module receives this activity, which implements IRecoveryView.
        return Arrays.<Object>asList(new RecoveryModule(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow leaves the same way a completed recovery does, through
        // navigateToLogin.
        if (item.getItemId() == android.R.id.home) {
            navigateToLogin();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRecovery) {
            // Clears an error that an earlier showPhoneError left on the field before the new
            // attempt starts.
            mPhoneView.setError(null);
            // Digits only, e.g. "+7 900 123-45-67" is sent as "79001234567".
            presenter.recoveryUser(mPhoneView.getText().toString().replaceAll("[^0-9]", ""));
        }
    }

    @Override
    public void showProgress() {
        mProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        mProgressView.setVisibility(View.GONE);
    }

    @Override
    public void showPhoneError() {
        // Focus comes first so the error popup set next appears on the field that now holds focus.
        mPhoneView.requestFocus();
        mPhoneView.setError(getString(R.string.phone_number_error));
    }

    @Override
    public void showError(String msg) {
        // The keyboard is hidden only when some view holds focus, because the window token comes
        // from that view. With nothing focused, only the toast is shown.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRecoveryComplete() {
        // A toast, because navigateToLogin follows at once and closes this screen.
        Toast.makeText(this, R.string.activity_recovery_complete, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToLogin() {
        // The login screen is still underneath.
        finish();
    }
}
