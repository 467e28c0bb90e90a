/*
 * Drives the main map screen and its child list: as a BaseAdapter it renders the children kept by
 * the shared child manager, and as a presenter it loads them, tracks the selected child and
 * fetches locations for it. The manager's data-change callback goes to getChildListCached, which
 * either refreshes from the cached list or refetches it. A successful fetch also copies balance,
 * refill sum and expiry into the account and saves it. getGsmLocation requests one GSM point for
 * the manager's selected child, and getTrack fills mLocationList for it. onDestroy unregisters and
 * drops the view, so later replies do nothing.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.main.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManagerListener;
import com.ixvavik.znaetmama.znaetmama_android.classes.location.Location;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.config.MapInterval;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ChildListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GsmDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.LocationListDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.main.fragments.main.IMainView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class MainPresenter extends BaseAdapter implements IMainPresenter, IChildManagerListener {

    private IMainView mView;
    private IChildManager mManager;
    private IUserAccount mUser;
    private IChildModel mModel;
    /**
     * Points for the current map interval; getTrack clears and refills this list on each call, and
     * the same list object goes to the view's drawTrack.
     */
    private List<Location> mLocationList;

    public MainPresenter(IMainView view, IUserAccount user, IChildModel model, IChildManager manager) {
        mView = view;
        mUser = user;
        mModel = model;
        mManager = manager;
        mLocationList = new ArrayList<>();
        // From here on the manager can call onDataChanged; onDestroy removes this registration.
        mManager.setOnDataChangedListener(this);
    }

    @Override
    public void onDataChanged() {
        getChildListCached();
    }

    @Override
    public void getChildList() {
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
                                // Error code 0 means success; any other code only shows the
                                // server's message and leaves the list and account as they were.
                                if (result.getErrorCode() == 0) {
                                    List<Child> list = result.getList();
                                    // The reply replaces the cached children; an empty one clears
                                    // them and still updates the account below.
                                    if (list != null && list.size() > 0) {
                                        mManager.clearList();
                                        for (Child c : list) {
                                            mManager.addChild(c);
                                        }
                                    } else {
                                        mManager.clearList();
                                    }
                                    mView.notifyDataChanged();
                                    // Pushes the manager's current selection to the view after the
                                    // list is replaced.
                                    setChild();
                                    mUser.setBalance(result.getBalance());
                                    mUser.setRefillSum(result.getRefillSum());
                                    // The reply's expiry flag is numeric: any value above zero,
                                    // such as 1, marks the account expired, while 0 clears it.
                                    mUser.setExpired(result.isExpired() > 0);
                                    mUser.save();
                                } else {
                                    mView.showError(result.getErrorMessage());
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            mView.showError(ex.getLocalizedMessage());
        }

    }

    @Override
    public void getChildListCached() {
        // A modified list skips the network: the selected child and the list are refreshed from
        // the cache.
        if (mManager.IsListModified()) {
            setChild();
            mView.notifyDataChanged();
        } else {
            getChildList();
        }
    }

    @Override
    public void setSelectedChild(int index) {
        // An index equal to the list size is ignored: with three children, index 3 does nothing
        // while 0 to 2 select. Any other index outside that range makes get throw.
        if (index != mManager.getList().size()) {
            Child child = mManager.getList().get(index);
            if (child != null) {
                mManager.setSelectedChild(child);
                mView.setChild(child);
            }
        }
    }

    @Override
    public Child getSelectedChild() {
        return mManager.getSelectedChild();
    }

    @Override
    public void setChild() {
        // Whatever the manager returns as selected goes to the view without a check.
        Child child = mManager.getSelectedChild();
        mView.setChild(child);
    }

    @Override
    public void onDestroy() {
        mManager.removeOnDataChangedListener(this);
        mView = null;
    }


    @Override
    public void getGsmLocation() {
        // Needs a selected child. A count string of exactly "0" sends the user to the tariff
        // screen without a request; any other value, non-numeric ones included, starts a request.
        if (mManager.getSelectedChild().getCount().equals("0")) {
            mView.navigateToTarif();
        } else {
            // Uses the small progress indicator, separate from the one for list and track loading,
            // and hides it in both callbacks.
            mView.showMiniProgress();
            try {
                mModel.getGsmLocation(mManager.getSelectedChild().getId(), mUser.getPwdHash())
                        .subscribe(new Observer<GsmDTO>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.hideMiniProgress();
                                    mView.showError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onNext(GsmDTO result) {
                                if (mView != null) {
                                    mView.hideMiniProgress();
                                    // Any other error code shows the server's message; codes 0 and
                                    // 5 both build a point from the reply.
                                    if (result.getErrorCode() != 0 && result.getErrorCode() != 5) // 5: point in process
                                    {
                                        mView.showError(result.getErrorMessage());
                                    } else {
                                        Location location = new Location();
                                        location.setLatitude(result.getLatitude());
                                        location.setLongitude(result.getLongitude());
                                        location.setTime(result.getDate());
                                        location.setStreet(result.getStreet());
                                        // Marks the point as GSM so the view can tell it from
                                        // points of other types.
                                        location.setType("gsm");
                                        // The reply's count and unlimited flag are written onto
                                        // the selected child, so the next getGsmLocation call
                                        // tests the new count.
                                        mManager.getSelectedChild().setCount(result.getCount());
                                        mManager.getSelectedChild().setUnlimited(result.isUnlimited());
                                        // With code 5 the wait dialog appears, but the point from
                                        // the reply is still placed on the map.
                                        if (result.getErrorCode() == 5) {
                                            mView.showDialogWaitPoint();
                                        }
                                        mView.setGsmPoint(location);
                                        // Refreshes the view with the updated child, then saves
                                        // the account.
                                        setChild();
                                        mUser.save();
                                    }
                                }
                            }
                        });
            } catch (Exception ex) {
                mView.showError(ex.getLocalizedMessage());
            }
        }
    }

    @Override
    public void setSelectedChildById(String id) {

        // Compares the parsed id with every child's id. A non-numeric id throws
        // NumberFormatException, an id that matches no child leaves the selection unchanged, and
        // if several match, the last one wins.
        for (int i = 0; i < mManager.getList().size(); i++) {
            Child c = mManager.getList().get(i);
            if (Integer.parseInt(id) == c.getId()) {
                mManager.setSelectedChild(c);
            }
        }
    }

    @Override
    public int getCount() {
        // The adapter's count is the size of the manager's list.
        return mManager.getList().size();
    }

    @Override
    public Object getItem(int i) {
        Object result = null;
        try {
            // An index outside the list, or any failure in the lookup, yields null instead of
            // throwing.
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
    public void getTrack(MapInterval mapInterval, long dateFrom) {
        mView.showProgress();
        try {

            // Clearing first means a failed or empty reply leaves no points from the previous
            // interval.
            mLocationList.clear();
            Child c = mManager.getSelectedChild();
            // With no selected child, the thrown exception goes to the catch below, which hides
            // progress and shows the exception's empty message.
            if (c == null)
                throw new NullPointerException("");

            // Now needs no request: the child's last known point, with its accuracy, type and
            // time, becomes the only entry.
            if (mapInterval == MapInterval.Now) {
                Location l = new Location();
                l.setLatitude(c.getLat());
                l.setLongitude(c.getLng());
                l.setAccuracy(c.getAccuracy());
                l.setStreet(c.getStreet());
                l.setType(c.getTypeString());
                l.setTime(c.getLastPointDate());
                mLocationList.add(l);
                mView.notifyDataChanged();
                mView.hideProgress();
            } else {
                // Any interval other than Now sends the track interval's name with dateFrom as the
                // start of the range.
                mModel.getLocation(mManager.getSelectedChild().getId(), mUser.getPwdHash(), dateFrom, MapInterval.track.toString())
                        .subscribe(new Observer<LocationListDTO>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.hideProgress();
                                    mView.showError(e.getLocalizedMessage());
                                }
                            }

                            @Override
                            public void onNext(LocationListDTO result) {
                                if (mView != null) {
                                    mView.hideProgress();
                                    if (result.getErrorCode() == 0) {
                                        List<Location> list = result.getList();
                                        // Points are appended to the list cleared above; an empty
                                        // or missing list still reaches drawTrack as an empty
                                        // list.
                                        if (list != null && list.size() > 0) {
                                            for (Location l : list) {
                                                mLocationList.add(l);
                                            }
                                        }
                                        mView.drawTrack(mLocationList, dateFrom);
                                        mView.notifyDataChanged();
                                    } else {
                                        mView.showError(result.getErrorMessage());
                                    }
                                }
                            }
                        });
            }
        } catch (Exception ex) {
            // Progress is hidden here because the failure may come before any callback could hide
            // it.
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public boolean isBalanceExpired() {
        // Only a pro account can count as balance-expired; an expired account that is not pro
        // returns false.
        return (mUser.isExpired() && mUser.isPro());
    }

    @Override
    public double getRefillSum() {
        // Returns the refill sum last stored in the account, which a successful getChildList sets
        // from the reply.
        return mUser.getRefillSum();
    }

}
