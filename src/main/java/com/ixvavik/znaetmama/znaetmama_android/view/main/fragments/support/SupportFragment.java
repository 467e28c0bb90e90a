package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvavik.znaetmama.znaetmama_android.R;
import com.ixvavik.znaetmama.znaetmama_android.injections.moduls.user.SupportModule;
import com.ixvavik.znaetmama.znaetmama_android.presenter.main.support.ISupportPresenter;
import com.ixvavik.znaetmama.znaetmama_android.view.base.BaseFragment;
import com.ixvavik.znaetmama.znaetmama_android.view.main.MainMenuActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Support Fragment: lets the user send a message to support or navigate to the FAQ
 */

public class SupportFragment extends BaseFragment implements ISupportView, View.OnClickListener{
    /**
     * Presenter interface
     */
    @Inject
    ISupportPresenter presenter;
    /**
     * E-mail input field
     */
    private EditText mEmailView;
    /**
     * Message input field
     */
    private EditText mMessageView;
    /**
     * Progress overlay
     */
    private RelativeLayout mProgressView;

    /**
     * Call when fragment is created
     * @param savedInstanceState bundle state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Return a list of modules
     * @return list of modules
     */
    @Override
    protected List<Object> getModules() {
        // The module is built around this fragment instance, so each fragment gets its own module
        // list.
        return Arrays.<Object>asList(new SupportModule(this));
    }

    /**
     * Call when View is created
     * @param view View
     * @param savedInstanceState bundle that contains state
     */
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        // The view callbacks below use these fields, so the presenter must not call them before
        // this method has run.
        mEmailView = (EditText) view.findViewById(R.id.etEmail);
        mMessageView = (EditText) view.findViewById(R.id.etTextMessage);

        mProgressView = (RelativeLayout) view.findViewById(R.id.rlProgress);

        view.findViewById(R.id.btnSendEmail).setOnClickListener(this);
        view.findViewById(R.id.tvNavigateToFaq).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; passing true would add it twice.
        return inflater.inflate(R.layout.fragment_support, container, false);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * OnClick event for buttons
     * @param v a view
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNavigateToFaq) {
            // Opens MainMenuActivity with the FAQ menu id under the "menu_item" key.
            Intent intent = new Intent(getActivity(), MainMenuActivity.class);
            intent.putExtra("menu_item", R.id.nav_faq);
            startActivity(intent);
        } else if (v.getId() == R.id.btnSendEmail) {
            // Reset errors.
            mEmailView.setError(null);
            // Errors from an earlier attempt are cleared first, so a field that is now valid does
            // not keep its old error.
            mMessageView.setError(null);

            // Read the entered values.
            String email = mEmailView.getText().toString().trim();
            // Both values are trimmed, so input made only of whitespace reaches the presenter as
            // an empty string.
            String message = mMessageView.getText().toString().trim();
            this.presenter.sendEMail(email, message);
        }
    }

    /**
     * Show progress
     */
    @Override
    public void showProgress() {
        this.mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * Hide progress
     */
    @Override
    public void hideProgress() {
        this.mProgressView.setVisibility(View.GONE);
    }

    /**
     * Show E-mail error
     */
    @Override
    public void showEmailError() {
        // Focus is moved to the field first, so its error popup is shown right away.
        this.mEmailView.requestFocus();
        this.mEmailView.setError(this.getString(R.string.fragment_support_email_error));
    }

    /**
     * Show message error
     */
    @Override
    public void showMessageError() {
        this.mMessageView.requestFocus();
        this.mMessageView.setError(this.getString(R.string.fragment_support_message_error));
    }

    /**
     * Show error message
     * @param text message
     */
    @Override
    public void showError(String text) {
        // There is no window token to hide the keyboard from when nothing has focus, so the
        // keyboard is hidden only if a focused view exists.
        View view = this.getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        Toast.makeText(this.getActivity(), text, Toast.LENGTH_LONG).show();
    }

    /**
     * Show success message, letter was sent
     */
    @Override
    public void showSuccessMessage() {
        Toast.makeText(this.getActivity(), this.getString(R.string.fragment_support_success), Toast.LENGTH_LONG).show();
    }

}
