/*
 * Declares the child-related requests the presenters use, each returning an RxJava Observable.
 * ChildModel implements it, sending geocoding to a separate store and the rest to the project
 * server.
 */
package com.ixvavik.znaetmama.znaetmama_android.model.children;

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

import rx.Observable;

/**
 * Requests about children: list, edit, codes, positions, battery, geo-zones, GSM and geocoding.
 */
public interface IChildModel {
    /**
     * idP is a String here but an int in add and getActivationCode.
     */
    Observable<ChildListDTO> getList(String idP, String hash);

    Observable<AddChildDTO> add(String phone, String name, int idP, String hash);

    /**
     * photo is an OkHttp RequestBody, so callers build the upload body themselves.
     */
    Observable<ErrorDTO> update(int id, String phone, String name, String hash, RequestBody photo, String photoName);

    Observable<ErrorDTO> remove(int id, String hash);

    /**
     * Needs both the parent and the child id along with the hash.
     */
    Observable<ActivationCodeDTO> getActivationCode(int idP, int idC, String hash);

    Observable<GsmDTO> getGsmLocation(int idC, String hash);

    /**
     * dateFrom is in epoch seconds; ChildModel widens it to the whole local day that contains it.
     */
    Observable<LocationListDTO> getLocation(int childId, String hash, long dateFrom, String view);

    Observable<ConsumptionListDTO> getBatteryConsumption(int childId, String hash);

    Observable<IconDTO> getIconList(int idC, String hash);

    Observable<ZonesListDTO> getZones(int idC, String hash);

    Observable<ZoneDTO> addZone(int idC, String hash, String name, String icon, String notification,
                                String address, double lat, double lng, int radius);

    /**
     * editZone sends only the action and ids; editZoneParameters adds the full set of zone fields
     * that addZone takes.
     */
    Observable<ZoneDTO> editZone(String action, int idC, int idZone, String hash);

    Observable<ZoneDTO> editZoneParameters(String action, int idC, int idZone, String hash, String name,
                                           String icon, String notification, String address,
                                           double lat, double lng, int radius);

    /**
     * Reverse geocoding from a point; getGeoLocation goes the other way, from an address, and both
     * return GeoDTO.
     */
    Observable<GeoDTO> getAddress(double lat, double lng);

    Observable<GeoDTO> getGeoLocation(String address);

    Observable<OperTarifDTO> getOperTarifList(int idC, String hash, String operator);
}
