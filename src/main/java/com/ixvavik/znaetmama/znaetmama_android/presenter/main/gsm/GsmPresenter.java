/*
 * Backs the GSM child list: as a BaseAdapter it renders the children held by the shared child
 * manager, and as a presenter it loads them from the model and drives the list view. The manager's
 * data-change callback routes through getChildListCached, which either refreshes the view from the
 * cached list or refetches it from the server. A fetch shows progress, replaces the manager's list
 * on success and saves the account. onDestroy unregisters the presenter and drops the view, after
 * which pending callbacks skip all view work.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.gsm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManagerListener;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ChildListDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.gsm.IGsmListView;

import java.util.List;

import rx.Observer;

public class GsmPresenter extends BaseAdapter implements IGsmPresenter, IChildManagerListener {

    private IGsmListView mView;
    private IChildManager mManager;
    private IUserAccount mUser;
    private IChildModel mModel;

    public GsmPresenter(IUserAccount user, IGsmListView view, IChildManager manager, IChildModel model) {
        mView = view;
        mUser = user;
        mManager = manager;
        mModel = model;
        // Registering here lets the manager call onDataChanged as soon as the presenter exists;
        // onDestroy removes this registration.
        mManager.setOnDataChangedListener(this);
    }

    @Override
    public void onDataChanged() {
        getChildListCached();
    }

    @Override
    public int getCount() {
        // The count reads the manager's list directly, so the adapter follows any change once the
        // view is notified.
        return mManager.getList().size();
    }

    @Override
    public Object getItem(int i) {
        Object result = null;
        // An index outside the list, or any failure in the lookup, yields null instead of
        // throwing.
        try {
            result = mManager.getList().get(i);
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public long getItemId(int i) {
        long result = 0;
        // Falls back to 0 when the index is out of range or the lookup fails.
        try {
            Child c = mManager.getList().get(i);
            result = c.getId();
        } catch (Exception ex) {
        }
        return result;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A null child from an out-of-range index is passed to the view as is.
        Child child = (Child) getItem(i);
        return mView.getListItemView(child);
    }

    @Override
    public void getChildList() {
        // Progress is shown before the request; both onError and onNext hide it again.
        mView.showProgress();
        try {
            // The request sends the account id as a string together with the password hash.
            mModel.getList(mUser.getId().toString(), mUser.getPwdHash())
                    .subscribe(new Observer<ChildListDTO>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // onDestroy may have dropped the view before the reply arrives, so
                            // each callback checks it first.
                            if (mView != null) {
                                mView.hideProgress();
                                mView.showError(e.getLocalizedMessage());
                            }
                        }

                        @Override
                        public void onNext(ChildListDTO result) {
                            if (mView != null) {
                                mView.hideProgress();
                                // Error code 0 means success; any other code shows the server's
                                // message and leaves the cached list as it was.
                                if (result.getErrorCode() == 0) {
                                    List<Child> list = result.getList();
                                    // A non-empty reply replaces the cached children. An empty or
                                    // missing list clears them and shows the empty state.
                                    if (list != null && list.size() > 0) {
                                        mManager.clearList();
                                        for (Child c : list) {
                                            mManager.addChild(c);
                                        }
                                    } else {
                                        mManager.clearList();
                                        mView.showEmptyList();
                                    }
                                    mView.notifyDataChanged();
                                    // The account is saved after every successful load, whether
                                    // the list was filled or emptied.
                                    mUser.save();
                                } else {
                                    mView.showError(result.getErrorMessage());
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            // Exceptions raised while building or subscribing to the request are shown as errors
            // here.
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void getChildListCached() {
        // A modified list counts as already current, so only the view is refreshed; otherwise the
        // list is loaded from the server.
        if (mManager.IsListModified()) {
            mView.notifyDataChanged();
        } else {
            getChildList();
        }
    }

    @Override
    public void setSelectedChild(int index) {
        // index must be between 0 and size-1, since get throws for any other value; the null check
        // only skips null entries.
        Child child = mManager.getList().get(index);
        if (child != null) {
            mManager.setSelectedChild(child);
        }
    }

    @Override
    public void setSittingGsm() {
        // Needs a selected child. One already on GSM goes to tariffs, one with a pending GSM push
        // registration gets a wait dialog, and any other goes to operator choice.
        if (mManager.getSelectedChild().isGsm()) {
            mView.navigateToTarifs();
        } else {
            if (mManager.getSelectedChild().isPushRegisterGSM())
            {
               mView.showDialogWait();
            }
            else
            {
                mView.navigateToOperators();
            }
        }
    }

    @Override
    public void onDestroy() {
        mManager.removeOnDataChangedListener(this);
        mView = null;
    }

    @Override
    public void getManual() {
        // The manual is shown only for a GSM account and hidden otherwise.
        if (!mUser.isGsm()) {
            mView.hideManual();
        } else {
            mView.showManual();
        }
    }
}
