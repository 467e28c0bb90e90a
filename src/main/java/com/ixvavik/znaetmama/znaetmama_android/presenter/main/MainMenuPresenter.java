/*
 * Backs the main menu by fetching an activation code for the selected child through the child
 * model and showing it with that child's formatted phone. The remaining methods read or update
 * flags on the user account. clear resets both the account and the child manager.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ActivationCodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.main.IMainMenuView;

import rx.Observer;

public class MainMenuPresenter implements IMainMenuPresenter {

    private IMainMenuView mView;
    private IUserAccount mUser;
    private IChildModel mModel;
    private IChildManager mManager;

    public MainMenuPresenter(IMainMenuView view, IUserAccount user, IChildModel model,
                             IChildManager manager) {
        mView = view;
        mUser = user;
        mModel = model;
        mManager = manager;
    }

    @Override
    public void getActivationCode() {
        try {
            mView.showProgress();

            // If no child is selected, this call throws and the catch below shows the exception's
            // message.
            int id = mManager.getSelectedChild().getId();
            int id_p = mUser.getId();
            String hash = mUser.getPwdHash();

            // The request takes the parent account id, the child id and the stored password hash,
            // in that order.
            mModel.getActivationCode(id_p, id, hash).subscribe(new Observer<ActivationCodeDTO>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(ActivationCodeDTO result) {
                    // A nonzero error code shows the server's message instead of the prompt.
                    if (result.getErrorCode() != 0) {
                        mView.hideProgress();
                        mView.showError(result.getErrorMessage());
                    } else {
                        mView.hideProgress();
                        // The selected child is read again when the response arrives, so the phone
                        // shown is that of the child selected at that time.
                        mView.showActivationPrompt(result.getActivationCode(),
                                mManager.getSelectedChild().getPhoneFormatted());
                    }
                }
            });
        } catch (Exception ex) {
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void setIsSubscribe(boolean value) {
        mUser.setIsSubscribe(value);
    }

    @Override
    public boolean getPro() {
        return mUser.isPro();
    }

    @Override
    public boolean isSubscribe() {
        return mUser.isSubscribe();
    }

    @Override
    public String getSubscribeChild() {
        return mUser.getSubscribeChild();
    }

    @Override
    public void clear() {
        // Resets the account and drops every child from the manager, so no selected child remains
        // afterwards.
        mUser.clear();
        mManager.clearList();
    }

    @Override
    public boolean isPro() {
        return mUser.isPro();
    }
}
