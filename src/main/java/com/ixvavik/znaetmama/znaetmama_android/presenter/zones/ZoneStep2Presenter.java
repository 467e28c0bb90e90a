/*
 * Acts both as the second-step presenter and as the BaseAdapter behind the icon list. The icons
 * live in IIconManager. getIconList replaces them with the server's list and calls
 * notifyDataSetChanged, so the adapter methods read the new contents. save sends the zone held by
 * IZoneManager, which the first step filled in. It adds or edits depending on the manager's
 * ModificationType. On success, it stores a clone in the selected child's zone list, flushes the
 * manager and navigates on. Every request is keyed by the selected child's id and the user's
 * password hash.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.IIconManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.icons.Icon;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.IconDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZoneDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep2View;

import java.util.List;

import rx.Observer;

/**
 * Every adapter method reads mIconManager.getIconList() at call time, so no local copy of the
 * icons has to be kept in sync.
 */
public class ZoneStep2Presenter extends BaseAdapter implements IZoneStep2Presenter{
    private IZoneStep2View mView;
    private IUserAccount mUser;
    private IChildModel mModel;
    /**
     * Supplies the selected child whose id is sent with every request and whose zone list receives
     * saved zones.
     */
    private IChildManager mManager;
    private IZoneManager mZoneManager;
    /**
     * Backing store for the adapter; getIconList refills it.
     */
    private IIconManager mIconManager;

    public ZoneStep2Presenter(IZoneStep2View view, IUserAccount user, IChildModel model, IChildManager manager, IZoneManager zoneManager, IIconManager mangerIcon){
        mView = view;
        mUser = user;
        mModel = model;
        mManager = manager;
        mZoneManager = zoneManager;
        mIconManager = mangerIcon;
    }

    public GeoZone getZone() {
        return mZoneManager.getZone();
    }

    public void getIconList() {
        mView.showProgress();
        try
        {
            mModel.getIconList(mManager.getSelectedChild().getId(), mUser.getPwdHash()).subscribe(new Observer<IconDTO>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mView.hideProgress();
                    mView.showError(e.getLocalizedMessage());
                }

                @Override
                public void onNext(IconDTO iconDTO) {
                    // A non-zero error code leads to no view call at all; only code 0 is
                    // processed.
                    if(mView != null && iconDTO.getErrorCode() == 0){
                        List<Icon> list = iconDTO.getList();
                        // A null or empty list with code 0 shows the server's message and leaves
                        // the previously loaded icons in the manager.
                        if(list != null && list.size() > 0){
                            // The list is cleared first so that repeated loads do not pile up
                            // icons; notifyDataSetChanged then makes the attached list call
                            // getCount and getView again.
                            mIconManager.clearList();
                            for(Icon icon : list){
                                mIconManager.addIcon(icon);
                            }
                            notifyDataSetChanged();
                        } else {
                            mView.showError(iconDTO.getErrorMessage());
                        }
                    }
                }
            });
        } catch (Exception ex)
        {
            mView.showError(ex.getLocalizedMessage());
        } finally {
            // Runs as soon as subscribe returns or throws; onError also calls hideProgress.
            mView.hideProgress();
        }

    }

    public void save() {
        mView.showProgress();
        try
        {
            // Declared final so the anonymous observers can capture it; the same object later
            // receives the server id and is cloned.
            final GeoZone zone = mZoneManager.getZone();
            // If the type is neither ADD nor EDIT, no request is sent and the finally block simply
            // hides the progress.
            if(mZoneManager.getType() == ModificationType.ADD) {
                mModel.addZone(
                        mManager.getSelectedChild().getId(),
                        mUser.getPwdHash(),
                        zone.getName(),
                        zone.getIconId(),
                        String.valueOf(zone.getType()),
                        zone.getAddress(),
                        zone.getLatitude(),
                        zone.getLongitude(),
                        zone.getRadius()).subscribe(new Observer<ZoneDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ZoneDTO zoneDTO) {
                        if (mView != null) {
                            if (zoneDTO.getErrorCode() == 0) {
                                // The server-assigned id is set before cloning, so the stored copy
                                // carries it.
                                zone.setId(zoneDTO.getId());
                                try {
                                    // A clone is stored, so the child's list holds a separate
                                    // object from the one the manager holds when flush is called.
                                    mManager.getSelectedChild().getZones().add((GeoZone) zone.clone());
                                    mZoneManager.flush();
                                    mView.navigateToFinish(zone.getName());
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mView.showError(zoneDTO.getErrorMessage());
                            }
                        }
                    }
                });
            } else if(mZoneManager.getType() == ModificationType.EDIT){
                // The edit request also carries the zone id; both requests send the type's name.
                mModel.editZoneParameters(
                        "edit",
                        mManager.getSelectedChild().getId(),
                        zone.getId(),
                        mUser.getPwdHash(),
                        zone.getName(),
                        zone.getIconId(),
                        zone.getType().getValue(),
                        zone.getAddress(),
                        zone.getLatitude(),
                        zone.getLongitude(),
                        zone.getRadius()).subscribe(new Observer<ZoneDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ZoneDTO zoneDTO) {
                        if (mView != null) {
                            if (zoneDTO.getErrorCode() == 0) {
                                // The id from the server response is written back into the zone
                                // before it is copied, as in the add path.
                                zone.setId(zoneDTO.getId());
                                try {
                                    mManager.getSelectedChild().getZones().add((GeoZone) zone.clone());
                                    mZoneManager.flush();
                                    // After an edit the app returns to the zone list; after an add
                                    // it goes to the finish screen with the zone's name.
                                    mView.navigationToListZone();
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                mView.showError(zoneDTO.getErrorMessage());
                            }
                        }
                    }
                });
            }
        } catch (Exception ex)
        {
            mView.showError(ex.getLocalizedMessage());
        }
        finally {
            mView.hideProgress();
        }
    }


    /**
     * Subscribes the view to pushes for the selected child's id, then appends the id to the stored
     * comma-separated subscription string ("12" and child 5 give "12,5") and saves it.
     */
    public void subscribePush() {
        mView.subscribePush(String.valueOf(mManager.getSelectedChild().getId()));
        String stored = mUser.getSubscribeChild();
        // TextUtils.isEmpty treats null and "" the same way, so the first subscription for child 5
        // stores "5" with no leading comma. Subscribing the same child twice gives "5,5", because
        // the code does not check for an id already in the string.
        String childPush = TextUtils.isEmpty(stored) ? "" : stored + ",";
        mUser.setSubscribeChild(childPush + mManager.getSelectedChild().getId());
        mUser.save();
    }

    @Override
    public int getCount() {
        // Reflects the manager's list at each call; before any load, it is whatever the manager
        // already holds.
        return mIconManager.getIconList().size();
    }

    @Override
    public Object getItem(int i) {
        return mIconManager.getIconList().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The icon's own id serves as the adapter's stable item id.
        return mIconManager.getIconList().get(i).getId();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The presenter only maps a position to an Icon; building the row is left to the view
        // layer.
        Icon icon = (Icon)getItem(i);
        return mView.getListItemView(icon);
    }
}
