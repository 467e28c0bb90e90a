/*
 * Declares the Retrofit endpoints the app calls, each as a relative path with its query parameters
 * and an RxJava Observable that emits the parsed response DTO. Most calls carry a hash query
 * parameter for the account, and several share one script, told apart by a task or action value.
 * The zones presenter, for one, subscribes to these observables and treats an error code of 0 in
 * the DTO as success.
 */
package com.ixvavik.znaetmama.znaetmama_android.store.retrofit;

import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ActivationCodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.AddChildDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ChildListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.CodeDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ConsumptionListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ErrorDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GeoDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.GsmDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.IconDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.LocationListDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.OperTarifDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.PayDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.QuestionDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.UserDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZoneDTO;
import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.dto.ZonesListDTO;
import com.squareup.okhttp.RequestBody;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations, so renaming a path or query key
 * changes the request sent to the server.
 */
public interface IStore {
    @GET("child_list.php")
    Observable<ChildListDTO> getList(@Query("id_p") String id_p,@Query("hash") String hash);

    @GET("change_password.php")
    Observable<ErrorDTO> changePassword(@Query("phone") String phone,@Query("hash") String hash,@Query("hash_my") String hash_my);

    @GET("add_child.php")
    Observable<AddChildDTO> add(@Query("phone") String phone,@Query("name") String name,@Query("id_p") int id_p,@Query("hash") String hash);

    @GET("get_battery.php")
    Observable<ConsumptionListDTO> getBatteryConsumption(@Query("ch_id") int ch_id,@Query("hash") String hash);

    /**
     * Registration sends login and password as plain query parameters, while login sends a hash
     * together with an OS type.
     */
    @GET("regis_parents.php")
    Observable<UserDTO> registerUser(@Query("login") String login,@Query("password") String password);

    @GET("login_parents.php")
    Observable<UserDTO> loginUser(@Query("login") String login,@Query("hash") String hash,@Query("t_os") String t_os);

    /**
     * df and dt bound the time range as longs, while view and date_calc are passed through as
     * strings.
     */
    @GET("maps.php")
    Observable<LocationListDTO> getLocation(@Query("child_id") int id_child, @Query("hash") String hash, @Query("df") long startTime,@Query("dt") long endTime,@Query("view") String view,@Query("date_calc") String date_calc);

    @GET("get_gsm.php")
    Observable<GsmDTO> getGsmLocation(@Query("id_c") int id_c,@Query("hash") String hash);

    @GET("recovery.php")
    Observable<ErrorDTO> recoveryUser(@Query("phone") String phone,@Query("key") String key);

    @GET("support.php")
    Observable<ErrorDTO> sendEmail(@Query("hash") String hash, @Query("message") String message,@Query("t_os") int t_os,
                                   @Query("version_os") String version_os,@Query("email") String email, @Query("phone") String phone,
                                   @Query("model") String model);

    @GET("codes.php")
    Observable<CodeDTO> getCodeList();

    @GET("faq.php")
    Observable<QuestionDTO> getQuestions();

    @GET("geozone_icon.php")
    Observable<IconDTO> getIconList(@Query("id_c") int id_c,@Query("hash") String hash);

    /**
     * Both geocoding calls use the relative path json, so they resolve against whatever base URL
     * the Retrofit instance was built with; this one looks up by address.
     */
    @GET("json")
    Observable<GeoDTO> getGeoLocation(@Query("address") String address,@Query("key") String key);

    /**
     * The same json path queried by a latlng string instead of an address.
     */
    @GET("json")
    Observable<GeoDTO> getAddress(@Query("latlng") String latlng,@Query("key") String key);

    @GET("get_gsm_param.php")
    Observable<OperTarifDTO> getOperTarifList(@Query("id_c") int id_c,@Query("hash") String hash,@Query("operator") String operator);

    /**
     * In this multipart POST only the photo travels in the request body as a part, while every
     * other field stays in the query string.
     */
    @Multipart
    @POST("edit_child.php")
    Observable<ErrorDTO> update(@Query("task") String task, @Query("id") int id,
                                @Query("phone") String phone,@Query("name") String name, @Query("hash") String hash,
                                @Part("photo") RequestBody image, @Query("photo_name") String photo_name);

    /**
     * Same script as update, but as a plain GET without the photo part; photo_name is still sent.
     */
    @GET("edit_child.php")
    Observable<ErrorDTO> updateRemove(@Query("task") String task, @Query("id") int id,
                                      @Query("phone") String phone, @Query("name") String name,
                                      @Query("hash") String hash, @Query("photo_name") String photo_name);

    @GET("new_code.php")
    Observable<ActivationCodeDTO> getActivationCode(@Query("id_p") int id_p,@Query("id_c") int id_c,@Query("hash") String hash);

    /**
     * Coordinates go as doubles and the radius as an int, while icon and notification are passed
     * as strings.
     */
    @GET("add_geozone.php")
    Observable<ZoneDTO> addZone(@Query("id_c") int id_c,@Query("hash") String hash,@Query("name") String name,
                                @Query("icon") String icon ,@Query("notification") String notification,
                                @Query("address") String address, @Query("lat") double lat,
                                @Query("lng") double lng,@Query("radius") int radius);

    @GET("geozone_list.php")
    Observable<ZonesListDTO> getZones(@Query("id_c") int id_c,@Query("hash") String hash);

    /**
     * The action value selects the operation. The zones presenter passes the string forms of
     * ModificationType remove, disable and enable, and reads the ZoneDTO error code to decide
     * success.
     */
    @GET("edit_geozone.php")
    Observable<ZoneDTO> editZone(@Query("action") String action, @Query("id_c") int id_c,@Query("id") int id_zone,@Query("hash") String hash);
    /**
     * Shares edit_geozone.php with editZone and adds the full set of zone fields, so the same
     * script can update a zone's parameters.
     */
    @GET("edit_geozone.php")
    Observable<ZoneDTO> editZoneParameters(@Query("action") String action, @Query("id_c") int id_c, @Query("id") int id_zone,
                                           @Query("hash") String hash, @Query("name") String name,
                                           @Query("icon") String icon, @Query("notification") String notification,
                                           @Query("address") String address, @Query("lat") double lat,
                                           @Query("lng") double lng, @Query("radius") int radius);

    /**
     * The GSM payment takes the hash first, followed by numeric child, tariff and operator ids.
     */
    @GET("pay_gsm_init.php")
    Observable<PayDTO> initGsmPayment(@Query("hash") String hash,@Query("idc") int idc,@Query("tarif") int tarif, @Query("operator") int operator);

    /**
     * initPayment and initRefillPayment call the same pay_init.php; the refill variant adds an
     * amount and a type.
     */
    @GET("pay_init.php")
    Observable<PayDTO> initPayment(@Query("id") int id,@Query("t_os") int t_os);

    @GET("pay_init.php")
    Observable<PayDTO> initRefillPayment(@Query("id") int id,@Query("t_os") int t_os,
                                         @Query("amount") double amount,@Query("type") int type);
}
