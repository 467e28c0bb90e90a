/*
 * Collects a country code from a spinner, a phone and a password from text fields, and the
 * agreement checkbox, and hands them to an injected presenter on each button press. At start it
 * asks the presenter for the code list. That list comes back through fullCodes, which fills the
 * spinner. The presenter answers through the view methods: field errors with focus, toasts for the
 * agreement and general failures, a progress overlay, and navigateToAdd on success.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.RegisterModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.register.IRegisterPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.add.AddActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Registration of a parent account: country code, phone, password and the agreement. On success
 * the first-run tour opens and this screen and the login screen close.
 */
public class RegisterActivity extends BaseActivity implements IRegisterView, View.OnClickListener {

    /**
     * onCreate calls this right after super.onCreate, so injection must have set it by then.
     */
    @Inject
    public IRegisterPresenter presenter;

    /**
     * Has no adapter until fullCodes runs, so until then getSelectedItem can return null.
     */
    private Spinner mCountryCodeView;
    private EditText mPhoneNumberView;
    private EditText mPasswordView;
    private CheckBox mAgreementView;
    private RelativeLayout mProgressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Only valid after setSupportActionBar on the line before. Up is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mCountryCodeView = (Spinner) findViewById(R.id.spCountryCode);
        mPhoneNumberView = (EditText) findViewById(R.id.etPhoneNumber);
        mPasswordView = (EditText) findViewById(R.id.etPassword);
        mAgreementView = (CheckBox) findViewById(R.id.cbAgreement);
        mProgressView = (RelativeLayout) findViewById(R.id.rlProgress);
        findViewById(R.id.btnRegister).setOnClickListener(this);

        // After the spinner and the progress view are bound: the presenter uses both at once.
        presenter.getCodeList();
    }

    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new RegisterModule(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up only finishes this screen, without telling the presenter.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRegister) {
            // Clears the errors of the previous attempt on both fields. The agreement error is a
            // toast and leaves nothing to clear.
            mPhoneNumberView.setError(null);
            mPasswordView.setError(null);
            // Null while the spinner has no adapter or no items, and an empty code is sent then.
            // Otherwise the code's toString is sent, which is also the text the spinner shows for
            // it.
            Object code = mCountryCodeView.getSelectedItem();
            presenter.registerUser(code != null ? code.toString() : "",
                    mPhoneNumberView.getText().toString().trim(),
                    mPasswordView.getText().toString().trim(),
                    mAgreementView.isChecked());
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
    public void showPhoneNumberError() {
        mPhoneNumberView.requestFocus();
        mPhoneNumberView.setError(getString(R.string.phone_number_error));
    }

    @Override
    public void showPasswordError() {
        mPasswordView.requestFocus();
        mPasswordView.setError(getString(R.string.phone_password_error));
    }

    @Override
    public void showAgreementError() {
        Toast.makeText(this, R.string.activity_register_agreement_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(String msg) {
        // The keyboard is hidden only when a view holds focus, since the window token comes from
        // that view.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void navigateToAdd() {
        // A new task, so Back from the tour does not return to the login screen.
        Intent intent = new Intent(this, AddActivity.class);
        // Marks the tour as opened from registration, passed as the int value of
        // ModificationType.FIRST.
        intent.putExtra("modificationType", ModificationType.FIRST.getValue());
        // CLEAR_TASK works only together with NEW_TASK. Together they remove every activity of the
        // current task before the tour starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void fullCodes(List<Code> codeList) {
        // ArrayAdapter shows each Code by its toString, both in the closed spinner and in the
        // drop-down. Setting a new adapter puts the selection back on its first item.
        ArrayAdapter<Code> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountryCodeView.setAdapter(adapter);
    }
}
