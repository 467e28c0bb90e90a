/*
 * Login screen with country code, phone and password inputs that passes user actions to an
 * injected presenter, which answers through the view interface. The login button and the keyboard
 * Go action both read the three inputs and call presenter.validateUser; register and recovery taps
 * open other screens. The presenter replies with progress, field errors, toasts, the country code
 * list or a move to the main menu. Widgets are looked up only when the presenter reports no
 * authenticated user, so every callback that touches them relies on that branch having run.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.classes.codes.Code;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.LoginModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.login.ILoginPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.recovery.RecoveryActivity;
import com.ixvavik.znaetmama.znaetmama_android.view.register.RegisterActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Set by the injection adapter from the ILoginPresenter binding.
     */
    @Inject
    public ILoginPresenter presenter;

    private EditText mPhoneNumberView;
    private EditText mPasswordView;
    private RelativeLayout mProgressView;
    private CheckBox mShowPasswordView;
    /**
     * Holds Code entries only after fullCodes sets its adapter; login reads its selection from
     * that list.
     */
    private Spinner mCountyCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // When already authenticated, no widgets are bound and no listeners are set, so the widget
        // fields stay null.
        if (!presenter.isAuthenticated()) {
            mCountyCodeView = findViewById(R.id.spCountryCode);
            mPhoneNumberView = findViewById(R.id.etPhoneNumber);
            mPasswordView = findViewById(R.id.etPassword);
            mProgressView = findViewById(R.id.rlProgress);
            mShowPasswordView = findViewById(R.id.pass_see);

            // The codes come back through fullCodes, which needs mCountyCodeView bound first, so
            // this call must follow the lookups above.
            presenter.getCodeList();

            mShowPasswordView.setOnClickListener(this);
            mPasswordView.setOnEditorActionListener(this);
            findViewById(R.id.btnLogin).setOnClickListener(this);
            findViewById(R.id.btnRegister).setOnClickListener(this);
            findViewById(R.id.tvRecovery).setOnClickListener(this);
        }
    }

    @Override
    protected List<Object> getModules() {
        // Modules for this screen's object graph; the module is built with this activity instance.
        return Arrays.<Object>asList(new LoginModule(this));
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
    public void navigateToRegister() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public void navigateToRecovery() {
        startActivity(new Intent(this, RecoveryActivity.class));
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainMenuActivity.class));
        // Finishing drops the login screen from the back stack, so Back from the main menu does
        // not return here.
        this.finish();
    }

    @Override
    public void showPhoneNumberError() {
        // Focus moves to the field before setError so the error message is shown on the field the
        // user must fix.
        mPhoneNumberView.requestFocus();
        mPhoneNumberView.setError(getString(R.string.phone_number_error));
    }

    @Override
    public void showPasswordError() {
        mPasswordView.requestFocus();
        mPasswordView.setError(getString(R.string.phone_password_error));
    }

    @Override
    public void showError(String msg) {
        // The soft keyboard is hidden first, when some view has focus, so it does not cover the
        // long toast.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void fullCodes(List<Code> codeList) {
        // Each Code is shown by its toString, and that same string is what the login paths send as
        // the country code.
        ArrayAdapter<Code> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, codeList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountyCodeView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Earlier field errors are cleared on every tap, including register, recovery and the
        // show-password toggle.
        mPhoneNumberView.setError(null);
        mPasswordView.setError(null);

        switch (v.getId()) {
            case R.id.btnRegister:
                navigateToRegister();
                break;
            case R.id.pass_see:
                // When checked, the text class bit is dropped.
                if (mShowPasswordView.isChecked())
                    mPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                else
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case R.id.btnLogin:
                // Requires fullCodes to have filled the spinner, since the selected item is read
                // directly.
                String countryCode = this.mCountyCodeView.getSelectedItem().toString();
                String phoneNumber = this.mPhoneNumberView.getText().toString().trim();
                // Both inputs are trimmed, so surrounding spaces are never sent; the presenter
                // judges validity and answers through showPhoneNumberError, showPasswordError or
                // showError.
                String password = this.mPasswordView.getText().toString().trim();
                this.presenter.validateUser(countryCode, phoneNumber, password);
                break;
            case R.id.tvRecovery:
                navigateToRecovery();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean processed = false;
        // Only the Go action on the password field submits; any other action returns false, so the
        // event is left for default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String countryCode = this.mCountyCodeView.getSelectedItem().toString();
            String phoneNumber = this.mPhoneNumberView.getText().toString().trim();
            String password = this.mPasswordView.getText().toString().trim();
            this.presenter.validateUser(countryCode, phoneNumber, password);
            processed = true;
        }
        return processed;
    }
}
