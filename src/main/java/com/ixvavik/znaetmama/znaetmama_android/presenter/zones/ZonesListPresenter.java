/*
 * Acts as both the presenter and the ListView adapter for the selected child's geozones. Zones are
 * loaded from the model in getZonesList or reused from the child's cache in getZonesCached.
 * makeSectionList then sorts the child's zone list in place and flattens it into content, with
 * blank GeoZone placeholders as section headers whose positions are kept in sectionHeader. Row
 * positions from the view are mapped back to the child's zone list by subtracting the headers
 * before them, so remove, enable and disable depend on that layout. Each server call shows
 * progress and reports errors through the view, and callbacks check mView because onDestroy clears
 * it.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.ixvavik.znaetmama.znaetmama_android.classes.children.Child;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManager;
import com.ixvavik.znaetmama.znaetmama_android.classes.children.IChildManagerListener;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.config.MenuType;
import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZoneDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZonesListDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZonesListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import rx.Observer;

/**
 * Being its own BaseAdapter lets the view bind this object straight to a list while the same
 * instance handles user actions and child-manager change events.
 */
public class ZonesListPresenter extends BaseAdapter implements IZonesListPresenter, IChildManagerListener,ListAdapter {

    private IZonesListView mView;
    private IUserAccount mUser;
    private   IChildModel mModel;
    private IChildManager mManager;
    private IZoneManager mZoneManager;
    /**
     * Flattened rows shown by the list, holding placeholder headers and real zones, and rebuilt
     * from scratch on every makeSectionList.
     */
    private final List<GeoZone> content = new ArrayList<>();
    /**
     * Positions in content that hold header placeholders; the set ignores duplicates and answers
     * the contains check in getItemViewType.
     */
    private TreeSet<Integer> sectionHeader = new TreeSet<Integer>();

    public ZonesListPresenter(IZonesListView view, IUserAccount user,  IChildModel model,
                              IChildManager manager,IZoneManager zoneManager) {
        mView = view;
        mUser = user;
        mModel =  model;
        mManager = manager;
        mZoneManager = zoneManager;
        // Registers for child-manager changes so onDataChanged can refresh the list; onDestroy
        // must undo this to stop callbacks into a closed view.
        mManager.setOnDataChangedListener(this);
    }

    @Override
    public int getCount() {
        return content.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions are swallowed and yield null; header positions yield the blank
        // placeholder GeoZone.
        Object o = null;
        try{
            o = content.get(position);
        }catch(Exception e){
        }
        return o;
    }

    @Override
    public long getItemId(int position) {
        // Falls back to id 0 when the position is out of range.
        long l = 0;
        try{
            l = content.get(position).getId();
        }catch(Exception e){
        }
        return l;
    }


    @Override
    public View getView(int position,View convertView, ViewGroup parent) {

        GeoZone zone = (GeoZone)getItem(position);
        // Row building is delegated to the view, which receives the view type so it can draw
        // separators, enabled zones and disabled zones differently.
        return mView.getListItemView(zone,getItemViewType(position),convertView, position);

   }
    public void addSectionHeaderItem(final GeoZone item) {
        content.add(item);
        // Records the index the header just took; for example, the first header lands at 0.
        sectionHeader.add(content.size() - 1);
        notifyDataSetChanged();
    }

    public void addItem(final GeoZone item) {
        content.add(item);
        notifyDataSetChanged();
    }
    @Override
    public void getInfo() {
        // Nothing is shown when no child is selected.
        Child child = mManager.getSelectedChild();
        if (child!=null){
               mView.showInfo(child);
        }
    }

    @Override
    public void getZonesList() {
        mView.showProgress();
        // Anything thrown while building or subscribing the request ends in the catch below and is
        // reported like a request error.
        try{
            mModel.getZones(mManager.getSelectedChild().getId(), mUser.getPwdHash()).subscribe(new Observer<ZonesListDTO>() {

                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    // mView is null after onDestroy, so a late response is dropped without
                    // touching the screen.
                    if (mView!=null){
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }
                }
                @Override
                public void onNext(ZonesListDTO result) {
                    if (mView!=null){
                        mView.hideProgress();
                        // An errorCode of 0 marks success; any other code comes with a server
                        // message that is shown instead.
                        if (result.getErrorCode() == 0) {
                            List<GeoZone> list = result.getList();
                            // An empty or missing list leaves the child's cached zones and the
                            // current rows untouched and only offers the add button.
                            if (list!=null && list.size()>0) {
                                // Replaces the cache rather than appending, so repeated loads
                                // don't duplicate zones.
                                mManager.getSelectedChild().clearZones();
                                for (GeoZone g : list) {
                                    mManager.getSelectedChild().getZones().add(g);
                                }
                                makeSectionList();
                                mView.hideAddButton();
                                mView.notifyDataChanged();
                            }
                            else{
                                mView.showAddButton();
                            }
                        }
                        else {
                            mView.showError(result.getErrorMessage());
                        }
                    }
                }

            });
        }
        catch (Exception ex){
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void getZonesCached() {
        // A modified flag means the child's cached zones already hold local changes, so the rows
        // are rebuilt without a network round trip.
        if (mManager.getSelectedChild().isZonesModified()){
            makeSectionList();
            mView.notifyDataChanged();
        }
        else{
            getZonesList();
        }
    }

    @Override
    public void addNewZone() {
           // The zone manager is told about the new zone before the edit screen is opened.
           mZoneManager.addNewZone();
           mView.navigateToEdit();
    }

    @Override
    public void editZone(int position) {
        GeoZone zone = (GeoZone)getItem(position);
        // getItem returns null for positions outside content, in which case nothing happens.
        if (zone!=null){
            mZoneManager.editZone(zone);
            mView.navigateToEdit();
        }
    }

    @Override
    public void removeZone(int position) {
        mView.showProgress();
        final GeoZone zone = (GeoZone)getItem(position);
        // The position is captured for the callback, which turns it into an index in the child's
        // zone list.
        final int pos = position;
        try{
            mModel.editZone
                    (ModificationType.remove.toString(), mManager.getSelectedChild().getId(),
                            zone.getId(),mUser.getPwdHash()).subscribe(new Observer<ZoneDTO>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    if (mView!=null){
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }
                }
                @Override
                public void onNext(ZoneDTO zoneDTO) {
                   if (mView!=null){
                       mView.hideProgress();
                       if (zoneDTO.getErrorCode() == 0) {
                           // Rows are laid out as header, enabled zones, header, disabled zones,
                           // and the child's list was sorted the same way. So an enabled zone's
                           // list index is its row minus one header, and a disabled zone's is its
                           // row minus two. For example, with rows [H, A, B, H, C], B at row 2 is
                           // list index 1 and C at row 4 is list index 2.
                           if(zone.getStatus()) {
                               mManager.getSelectedChild().getZones().remove(pos-1);
                           }
                           else {
                               mManager.getSelectedChild().getZones().remove(pos - 2);
                           }
                           // Rebuilding re-sorts the remaining zones and recomputes header
                           // positions, so rows shift after each removal.
                           makeSectionList();
                           mView.notifyDataChanged();
                       }
                       else {
                           mView.showError(zoneDTO.getErrorMessage());
                       }
                   }
                }
            });
        }
        catch (Exception ex){
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Header rows map to the separator type; other rows map to enabled or disabled by zone
        // status.
        return sectionHeader.contains(position)?
                MenuType.SEPARATOR.getValue():(content.get(position).getStatus()?
                MenuType.ENABLEITEM.getValue() :MenuType.DISABLEITEM.getValue());
    }

    @Override
    public int getViewTypeCount() {
        // Android requires getItemViewType to return values from 0 up to this count minus one;
        // three covers separator, enabled and disabled.
        return 3;
    }

    @Override
    public void disableZone(int position) {
        mView.showProgress();
        final GeoZone zone = (GeoZone)getItem(position);
        final int pos = position;
        try{
            mModel.editZone
                    (ModificationType.disable.toString(), mManager.getSelectedChild().getId(),
                            zone.getId(),mUser.getPwdHash()).subscribe(new Observer<ZoneDTO>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    if (mView!=null){
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }
                }
                @Override
                public void onNext(ZoneDTO zoneDTO) {
                    if (mView!=null){
                        mView.hideProgress();
                        if (zoneDTO.getErrorCode() == 0) {
                            // Disabling applies to enabled rows, which sit after one header, hence
                            // pos - 1. The cached zone is flipped locally, so the rebuild moves it
                            // under the second header without refetching.
                            GeoZone zone = mManager.getSelectedChild().getZones().get(pos - 1);
                            zone.setStatus(false);
                            makeSectionList();
                            mView.notifyDataChanged();
                        }
                        else {
                            mView.showError(zoneDTO.getErrorMessage());
                        }
                    }

                }
            });
        }
        catch (Exception ex){
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

    @Override
    public void enableZone(int position) {
        mView.showProgress();
        final GeoZone zone = (GeoZone)getItem(position);
        final int pos = position;
        try{
            mModel.editZone
                    (ModificationType.enable.toString(), mManager.getSelectedChild().getId(),
                            zone.getId(),mUser.getPwdHash()).subscribe(new Observer<ZoneDTO>() {
                @Override
                public void onCompleted() {

                }
                @Override
                public void onError(Throwable e) {
                    if (mView!=null){
                        mView.hideProgress();
                        mView.showError(e.getLocalizedMessage());
                    }
                }
                @Override
                public void onNext(ZoneDTO zoneDTO) {
                    if (mView!=null){
                        mView.hideProgress();
                        if (zoneDTO.getErrorCode() == 0) {
                            // Disabled rows sit after two headers, hence pos - 2; once flipped to
                            // enabled, the rebuild sorts the zone back into the first section.
                            GeoZone zone = mManager.getSelectedChild().getZones().get(pos - 2);
                            zone.setStatus(true);
                            makeSectionList();
                            mView.notifyDataChanged();
                        }
                        else {
                            mView.showError(zoneDTO.getErrorMessage());
                        }
                    }
                }
            });
        }
        catch (Exception ex){
            mView.hideProgress();
            mView.showError(ex.getLocalizedMessage());
        }
    }

    /**
     * Rebuilds content and sectionHeader from the selected child's zones and also reorders that
     * list in place, which keeps the row-to-index arithmetic elsewhere valid.
     */
    public void makeSectionList(){
        content.clear();
        sectionHeader.clear();
        List<GeoZone> list = mManager.getSelectedChild().getZones();
        if(list!=null && list.size() >0 ){
            // The first row is always a header when there is at least one zone.
            addSectionHeaderItem(new GeoZone());
            Collections.sort(list, new Comparator<GeoZone>() {

                public int compare(GeoZone o1, GeoZone o2) {
                    // Compares the status as text, where "true" sorts after "false"; taking o2
                    // before o1 reverses that, so enabled zones come first. Collections.sort is
                    // stable, so zones with equal status keep their relative order.
                    return (String.valueOf(o2.getStatus()).compareTo(String.valueOf(o1.getStatus())));
                }
            });
            // If the first zone is disabled, no zone is enabled, so the second header follows the
            // first immediately and rows become [H, H, zone, ...].
            if (!list.get(0).getStatus()){
                addSectionHeaderItem(new GeoZone());
                addItem(list.get(0));
            }
            else{
                // A single enabled zone still gets a trailing second header, giving [H, zone, H].
                // With more zones, the loop below adds that header at the first
                // enabled-to-disabled boundary, or not at all if every zone is enabled.
                if (list.size()==1){
                    addItem(list.get(0));
                    addSectionHeaderItem(new GeoZone());
                }
                else{
                    addItem(list.get(0));
                }
            }
            for (int i=1;i<list.size();i++){
                // Inserts the second header exactly once, where the sorted list turns from enabled
                // to disabled.
                if (list.get(i-1).getStatus() && !list.get(i).getStatus()){
                    addSectionHeaderItem(new GeoZone());
                }
                addItem(list.get(i));
            }
        }
        else{
            // With no zones, content stays empty and the add button is offered.
            mView.showAddButton();
        }
    }
    @Override
    public void onDestroy() {
        mManager.removeOnDataChangedListener(this);
        // Clearing the view makes pending request callbacks skip their UI work.
        mView = null;
    }

    @Override
    public void onDataChanged() {
        // Manager changes go through the cache check, so a modified child is redrawn locally and
        // an unmodified one is reloaded.
        getZonesCached();
    }
}
