/*
 * Builds the password-change screen: three password fields, each with a checkbox that switches its
 * input type, and a change button. Clicking that button sends the trimmed old, new and repeated
 * passwords to the injected presenter. The fragment does no checking of its own; the presenter
 * answers through ISettingsView, which sets field errors, toggles the progress overlay or shows
 * toasts. Every click first clears the errors on all three fields.
 */
package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SettingsModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.settings.ISettingsPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements ISettingsView, View.OnClickListener {

    /**
     * Injected through the inject adapter and used only by the change-button click.
     */
    @Inject
    ISettingsPresenter presenter;
    /**
     * Despite its name, this field (etNewPassword) holds the repeated entry, which is sent as
     * newPasswordAgain.
     */
    private EditText mNewPasswordView;
    /**
     * Holds the new password itself, which is sent as newPassword.
     */
    private EditText mPasswordView;
    private CheckBox mShowNewPasswordView;
    private CheckBox mShowPasswordView;
    private RelativeLayout mProgressView;
    private EditText mOldPasswordView;
    private CheckBox mShowOldPasswordView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected List<Object> getModules() {
        return Arrays.<Object>asList(new SettingsModule(this));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mOldPasswordView = (EditText) view.findViewById(R.id.etOldPassword);
        mNewPasswordView = (EditText) view.findViewById(R.id.etNewPassword);
        mPasswordView = (EditText) view.findViewById(R.id.etPassword);
        // The checkboxes pair by order: the first with the old field, the second with etPassword,
        // the third with etNewPassword.
        mShowOldPasswordView = (CheckBox) view.findViewById(R.id.pass_see_first);
        mShowPasswordView = (CheckBox) view.findViewById(R.id.pass_see_second);
        mShowNewPasswordView = (CheckBox) view.findViewById(R.id.pass_see_third);
        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);

        mShowNewPasswordView.setOnClickListener(this);
        mShowPasswordView.setOnClickListener(this);
        mShowOldPasswordView.setOnClickListener(this);

        view.findViewById(R.id.btnPasswordChange).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager places the view in the container.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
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
    public void showOldPasswordError() {
        mOldPasswordView.requestFocus();
        // Focus moves to the field before setError, so its error popup shows there.
        mOldPasswordView.setError(getString(R.string.fragment_settings_error_old_password));
    }

    @Override
    public void showPasswordError() {
        // The repeated entry is cleared while focus and the error go to the new-password field, so
        // the confirmation must be typed again.
        mNewPasswordView.setText("");
        mPasswordView.requestFocus();
        mPasswordView.setError(getString(R.string.fragment_settings_error_new_password));
    }

    @Override
    public void showError(String error) {
        // The keyboard is hidden only when some view holds focus, since its window token is needed
        // for the call.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSuccessMessage() {
        Toast.makeText(getActivity(), getString(R.string.fragment_settings_success), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // Errors from a previous attempt are cleared on any click, a checkbox toggle included, so
        // an error lasts only until the next click on this screen.
        mOldPasswordView.setError(null);
        mNewPasswordView.setError(null);
        mPasswordView.setError(null);
        switch (v.getId()) {
            case R.id.pass_see_first:
                // When checked, only the password variation flag is set, with no text class bits;
                // when unchecked, TYPE_CLASS_TEXT with the password variation is restored, which
                // is the masked text type.
                if (mShowOldPasswordView.isChecked()) {
                    mOldPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mOldPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.pass_see_second:
                if (mShowPasswordView.isChecked()) {
                    // Same toggle rule, applied to the new-password field.
                    mPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.pass_see_third:
                if (mShowNewPasswordView.isChecked()) {
                    mNewPasswordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mNewPasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            case R.id.btnPasswordChange:
                // Values are trimmed, so leading and trailing spaces never reach the presenter,
                // and an all-space field arrives as an empty string.
                String oldPassword = mOldPasswordView.getText().toString().trim();
                String newPassword = mPasswordView.getText().toString().trim();
                String newPasswordAgain = mNewPasswordView.getText().toString().trim();
                presenter.changePassword(oldPassword, newPassword, newPasswordAgain);
                break;
        }
    }
}
