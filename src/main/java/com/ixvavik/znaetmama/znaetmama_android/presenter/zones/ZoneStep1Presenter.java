/*
 * Geocodes in both directions to fill the location of the zone held by the shared IZoneManager.
 * decodePoint turns a tapped map point into an address, and decodeAddress turns typed text into
 * coordinates. When the platform Geocoder is present, each method calls it synchronously.
 * Otherwise it subscribes to an Rx observable from IChildModel and uses the first result of a
 * GeoDTO whose status is "OK". Each successful path writes the address, latitude and longitude
 * into the manager's zone, where the step-2 presenter later reads them, and moves the view's
 * marker. Failures reach the user through mView.showError.
 */
package com.ixvavik.znaetmama.znaetmama_android.presenter.zones;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.ixvavik.znaetmama.znaetmama_android.classes.location.AddressComponent;
import com.ixvavik.znaetmama.znaetmama_android.classes.user.IUserAccount;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.GeoZone;
import com.ixvavik.znaetmama.znaetmama_android.classes.zones.IZoneManager;
import com.ixvavik.znaetmama.znaetmama_android.model.children.IChildModel;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GeoDTO;
import com.ixvavik.znaetmama.znaetmama_android.view.zones.IZoneStep1View;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import ru.yandex.yandexmapkit.utils.GeoPoint;

import rx.Observer;

public class ZoneStep1Presenter implements IZoneStep1Presenter{
    private IZoneStep1View mView;
    private IUserAccount mUser;
    private IChildModel mModel;
    /**
     * Owner of the zone being edited; getZone is called again for every write, so each write lands
     * on whatever zone the manager holds at that moment.
     */
    private IZoneManager mZoneManager;

    public ZoneStep1Presenter(IZoneStep1View view, IUserAccount user, IChildModel model, IZoneManager zoneManager){
        mView = view;
        mUser = user;
        mModel = model;
        mZoneManager = zoneManager;
    }

    /**
     * Delegates to the manager on each call; this presenter keeps no zone of its own.
     */
    public GeoZone getZone() {
        return mZoneManager.getZone();
    }

    /**
     * Reverse geocoding: at most one address is requested, and the zone is updated only when one
     * comes back.
     */
    public void decodePoint(GeoPoint geo, Context context) {
        Geocoder coder = new Geocoder(context);

        try {
            // When no Geocoder backend is on the device, the lookup goes through the model's
            // network call in the else branch instead.
            if(Geocoder.isPresent()){
                // Blocking call on the calling thread; it can throw IOException, which the catch
                // at the end of the method reports.
                List<Address> addr= coder.getFromLocation(geo.getLat(), geo.getLon(), 1);
                if(addr == null || addr.size() == 0){
                    mView.showError("Место не найдено");
                    return;
                }
                // The second address line comes first, when there is one.
                String address = addr.get(0).getAddressLine(1) == null ? addr.get(0).getAddressLine(0)
                        : String.format("%s %s", addr.get(0).getAddressLine(1), addr.get(0).getAddressLine(0));
                mZoneManager.getZone().setAddress(address);
                mZoneManager.getZone().setLatitude(geo.getLat());
                mZoneManager.getZone().setLongitude(geo.getLon());
                mView.setPoint(geo.getLat(), geo.getLon(),100);
                mView.writeAddress(address);
            } else {
                // The method returns before the result arrives; the zone and the view are updated
                // later, inside onNext.
                mModel.getAddress(geo.getLat(), geo.getLon()).subscribe(new Observer<GeoDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(GeoDTO geoDTO) {
                        if(mView != null) {
                            // Any status other than "OK" is shown as the error text; on "OK", only
                            // the first entry of the list is used.
                            if(geoDTO.getStatus().equals("OK")){
                                List<AddressComponent> results = geoDTO.getList();
                                // In this path the marker and the zone take the coordinates of the
                                // geocoded result, not the tapped point, so the marker can move
                                // away from where the user tapped.
                                mView.setPoint(results.get(0).getGeometry().getGeoLocation().getLatitude(), results.get(0).getGeometry().getGeoLocation().getLongitude(), 100);
                                mView.writeAddress(results.get(0).getAddress());
                                mZoneManager.getZone().setLongitude(results.get(0).getGeometry().getGeoLocation().getLongitude());
                                mZoneManager.getZone().setLatitude(results.get(0).getGeometry().getGeoLocation().getLatitude());
                                mZoneManager.getZone().setAddress(results.get(0).getAddress());
                            } else {
                                mView.showError(geoDTO.getStatus());
                            }
                        }
                    }
                });
            }
        } catch (IOException e) {
            // Only IOException is caught here, which covers Geocoder failures; the same message
            // also goes to the view.
            e.printStackTrace();
            mView.showError(e.getLocalizedMessage());
        }
    }

    /**
     * Forward geocoding uses the device's default locale.
     */
    public void decodeAddress(String address, Context context) {
        Geocoder coder = new Geocoder(context, Locale.getDefault());

        try {
            if(Geocoder.isPresent()){
                // Asks for up to three matches, but only index 0 is ever read.
                List<Address> addr = coder.getFromLocationName(address, 3);
                if(addr != null && addr.size() > 0){
                    mZoneManager.getZone().setLongitude(addr.get(0).getLongitude());
                    mZoneManager.getZone().setLatitude(addr.get(0).getLatitude());
                    // The stored address is the match's first address line, not the text the user
                    // typed.
                    mZoneManager.getZone().setAddress(addr.get(0).getAddressLine(0));
                    mView.setPoint(addr.get(0).getLatitude(), addr.get(0).getLongitude(), 100);
                } else {
                    mView.showError("Место не найдено");
                }
            } else {
                // Same handling as decodePoint's fallback: on "OK", the first result sets the
                // marker, the address text and the zone's coordinates.
                mModel.getGeoLocation(address).subscribe(new Observer<GeoDTO>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(GeoDTO geoDTO) {
                        if(mView != null) {
                            if(geoDTO.getStatus().equals("OK")){
                                List<AddressComponent> results = geoDTO.getList();
                                mView.setPoint(results.get(0).getGeometry().getGeoLocation().getLatitude(), results.get(0).getGeometry().getGeoLocation().getLongitude(), 100);
                                mView.writeAddress(results.get(0).getAddress());
                                mZoneManager.getZone().setLongitude(results.get(0).getGeometry().getGeoLocation().getLongitude());
                                mZoneManager.getZone().setLatitude(results.get(0).getGeometry().getGeoLocation().getLatitude());
                                mZoneManager.getZone().setAddress(results.get(0).getAddress());
                            } else {
                                mView.showError(geoDTO.getStatus());
                            }
                        }
                    }
                });
            }
        } catch (Exception ex)
        {
            mView.showError(ex.getLocalizedMessage());
        }
    }


}
