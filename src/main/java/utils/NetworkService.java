/*
 * Builds a Retrofit client for NetworkApi, with Gson reading the replies and the RxJava adapter
 * wrapping the calls, and caches it. The cached client is rebuilt only when the base address
 * setting no longer equals the one it was built on.
 */
package utils;

import common.Utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkService {

    private NetworkApi networkApi;
    /**
     * The address the cached networkApi was built on, compared with Utils.URL_WEBSERVICE on every
     * call.
     */
    private String baseUrl;

    /**
     * Built on Utils.URL_WEBSERVICE, again whenever that setting has changed since the last build.
     */
    public NetworkApi getNetworkApi() {
        if (networkApi == null || !Utils.URL_WEBSERVICE.equals(baseUrl)) {
            baseUrl = Utils.URL_WEBSERVICE;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Retrofit builds an implementation of the NetworkApi interface bound to this base
            // address.
            networkApi = retrofit.create(NetworkApi.class);
        }
        return networkApi;
    }
}
