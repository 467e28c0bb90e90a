package com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.support;

/**
 * View for Support fragment
 */
public interface ISupportView {
    /**
     * Show progress
     */
    void showProgress();
    /**
     * Hide progress
     */
    void hideProgress();
    /**
     * Show E-mail error
     */
    void showEmailError();
    /**
     * Show message error
     */
    void showMessageError();
    /**
     * Show error message
     */
    void showError(String text);
    /**
     * Show success message, letter was sent
     */
    void showSuccessMessage();
}
