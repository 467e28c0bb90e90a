package com.ixvavik.znaetmama.znaetmama_android.model;

import com.ixvavik.znaetmama.znaetmama_android.store.retrofit.IStore;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Builds the IStore instances of the models. The base URLs are read from system properties on
 * each call, with built-in defaults; both must end with "/".
 */
public class StoreFactory {
    public static final String SERVER_PROPERTY = "znaetmama.server";
    public static final String GEOCODER_PROPERTY = "znaetmama.geocoder";
    private static final String SERVER_URL = "http://service.example/";
    private static final String GEOCODER_URL = "https://maps.googleapis.com/maps/api/geocode/";

    /**
     * Store for the project's *.php endpoints.
     */
    public static IStore createServerStore() {
        return create(System.getProperty(SERVER_PROPERTY, SERVER_URL));
    }

    /**
     * Store for the geocoder's "json" endpoint.
     */
    public static IStore createGeocoderStore() {
        return create(System.getProperty(GEOCODER_PROPERTY, GEOCODER_URL));
    }

    private static IStore create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IStore.class);
    }
}
