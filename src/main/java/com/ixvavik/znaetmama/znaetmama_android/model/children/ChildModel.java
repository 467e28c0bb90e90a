/*
 * Implements IChildModel over two Retrofit stores created in the constructor, one for the project
 * server and one for the geocoder. Most methods hand their arguments to the matching store call
 * unchanged and add the same threading. The request runs on an io thread and the result reaches
 * subscribers on the main thread. A few methods shape the request first: update and remove pick
 * the task string, and getLocation widens a timestamp to a whole local day. The two geocoding
 * methods attach the geocoder key, and getAddress also formats the point.
 */
package com.ixvavik.znaetmama.znaetmama_android.model.children;

import com.ixvavik.znaetmama.znaetmama_android.config.ModificationType;
import com.ixvavik.znaetmama.znaetmama_android.model.StoreFactory;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.IStore;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ActivationCodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.AddChildDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ChildListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ConsumptionListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GeoDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GsmDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.IconDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.LocationListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.OperTarifDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZoneDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZonesListDTO;
import com.squareup.okhttp.RequestBody;

import java.util.Calendar;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Forwards each call to the server's IStore (geocoding to the geocoder's); requests run on the
 * io scheduler and results arrive on the main thread.
 */
public class ChildModel implements IChildModel {
    /**
     * Sent with every geocoder request by getAddress and getGeoLocation; the server store never
     * receives it.
     */
    private static final String GEOCODER_KEY = "YOUR_API_KEY";
    /**
     * Task value that update sends as its first argument; remove sends the ModificationType.remove
     * string in that slot instead.
     */
    private static final String TASK_EDIT = "edit";

    /**
     * Both stores are made once per instance, so the base URL properties are read at construction
     * only.
     */
    private IStore mStore;
    /**
     * Used only by getAddress and getGeoLocation.
     */
    private IStore mGeoStore;

    public ChildModel() {
        mStore = StoreFactory.createServerStore();
        mGeoStore = StoreFactory.createGeocoderStore();
    }

    @Override
    public Observable<ChildListDTO> getList(String idP, String hash) {
        return mStore.getList(idP, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AddChildDTO> add(String phone, String name, int idP, String hash) {
        return mStore.add(phone, name, idP, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ErrorDTO> update(int id, String phone, String name, String hash, RequestBody photo, String photoName) {
        // photo and photoName are passed through as given; this class neither builds nor checks
        // the upload body.
        return mStore.update(TASK_EDIT, id, phone, name, hash, photo, photoName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes the child; the fields the removal does not need are left out of the request.
     */
    @Override
    public Observable<ErrorDTO> remove(int id, String hash) {
        // Uses the store's updateRemove call rather than update, with the task taken from the
        // enum.
        return mStore.updateRemove(ModificationType.remove.toString(), id, null, null, hash, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ActivationCodeDTO> getActivationCode(int idP, int idC, String hash) {
        return mStore.getActivationCode(idP, idC, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GsmDTO> getGsmLocation(int idC, String hash) {
        return mStore.getGsmLocation(idC, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Track of the calendar day (local time) that holds dateFrom (epoch seconds), from that day's
     * start to the next day's start; date_calc is not sent.
     */
    @Override
    public Observable<LocationListDTO> getLocation(int childId, String hash, long dateFrom, String view) {
        // Calendar.getInstance uses the device's default time zone, so which day is chosen depends
        // on it.
        Calendar day = Calendar.getInstance();
        // dateFrom is in seconds, and multiplying in long arithmetic keeps large timestamps from
        // overflowing.
        day.setTimeInMillis(dateFrom * 1000);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // Example in a UTC zone: dateFrom 90000 becomes 90000000 ms and is cut back to 86400000.
        // So dayStart is 86400 and the end sent is 172800.
        long dayStart = day.getTimeInMillis() / 1000;
        // Adding a calendar day rather than 86400 seconds keeps the end at the next local midnight
        // even when a daylight-saving change makes the day 23 or 25 hours long.
        day.add(Calendar.DAY_OF_MONTH, 1);
        return mStore.getLocation(childId, hash, dayStart, day.getTimeInMillis() / 1000, view, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ConsumptionListDTO> getBatteryConsumption(int childId, String hash) {
        return mStore.getBatteryConsumption(childId, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<IconDTO> getIconList(int idC, String hash) {
        return mStore.getIconList(idC, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ZonesListDTO> getZones(int idC, String hash) {
        return mStore.getZones(idC, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ZoneDTO> addZone(int idC, String hash, String name, String icon, String notification,
                                       String address, double lat, double lng, int radius) {
        // The zone's point, radius, icon and notification settings go to the store as given; no
        // range check is made here.
        return mStore.addZone(idC, hash, name, icon, notification, address, lat, lng, radius)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ZoneDTO> editZone(String action, int idC, int idZone, String hash) {
        // action is forwarded untouched; editZoneParameters takes the same action plus the full
        // set of zone fields.
        return mStore.editZone(action, idC, idZone, hash)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ZoneDTO> editZoneParameters(String action, int idC, int idZone, String hash, String name,
                                                  String icon, String notification, String address,
                                                  double lat, double lng, int radius) {
        return mStore.editZoneParameters(action, idC, idZone, hash, name, icon, notification, address, lat, lng, radius)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reverse geocoding; the point is written with a dot as decimal separator in any locale.
     */
    @Override
    public Observable<GeoDTO> getAddress(double lat, double lng) {
        // Locale.US fixes the dot. 55.7558 and 37.6173 give "55.755800,37.617300", whereas a
        // locale with a decimal comma would yield "55,755800,37,617300", and the comma between the
        // two numbers could no longer be told apart. Six decimals also rounds away finer digits.
        String latLng = String.format(Locale.US, "%.6f,%.6f", lat, lng);
        return mGeoStore.getAddress(latLng, GEOCODER_KEY)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GeoDTO> getGeoLocation(String address) {
        // The address string is forwarded as typed, with no formatting, unlike getAddress.
        return mGeoStore.getGeoLocation(address, GEOCODER_KEY)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OperTarifDTO> getOperTarifList(int idC, String hash, String operator) {
        // operator is passed as a String here, while IAuthModel.initGsmPayment takes an int
        // operator.
        return mStore.getOperTarifList(idC, hash, operator)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
