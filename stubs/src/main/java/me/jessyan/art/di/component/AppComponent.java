/*
 * Stand-in for the MVPArt library: the app-wide objects the card module reaches through
 * ArtUtils.obtainAppComponentFromContext. The repository manager caches repositories and builds
 * Retrofit services (Gson converter, RxJava2 call adapter, OkHttp). The app has no global
 * configuration of its own, so the card base URL is set here, in cardBaseUrl() only.
 */
package me.jessyan.art.di.component;

import android.app.Application;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppComponent {
    /**
     * The one place that sets the card/CRM base URL: the system property skt.server (the app's
     * server root, e.g. http://localhost:8080/api/) followed by "card/"; without it, the card path
     * under the app's own API host. Read when the Retrofit is first built.
     */
    public static String cardBaseUrl() {
        String server = System.getProperty("skt.server");
        if (server == null || server.isEmpty()) {
            return "https://api.videoapp.example/api/card/";
        }
        return (server.endsWith("/") ? server : server + "/") + "card/";
    }

    private final Application mApplication;
    private final RepositoryManager mRepositoryManager = new RepositoryManager();
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader = new ImageLoader();

    public AppComponent(Application application) {
        mApplication = application;
        mRxErrorHandler = new RxErrorHandler(application,
                (context, t) -> Log.w("RxErrorHandler", "request failed: " + t, t));
    }

    public Application application() {
        return mApplication;
    }

    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    private static final class RepositoryManager implements IRepositoryManager {
        private final Map<Class<?>, Object> mRepositories = new HashMap<>();
        private final Map<Class<?>, Object> mServices = new HashMap<>();
        private Retrofit mRetrofit;

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T extends IModel> T createRepository(Class<T> repository) {
            Object model = mRepositories.get(repository);
            if (model == null) {
                try {
                    Constructor<T> constructor = repository.getDeclaredConstructor(IRepositoryManager.class);
                    constructor.setAccessible(true);
                    model = constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("cannot build " + repository.getName(), e);
                }
                mRepositories.put(repository, model);
            }
            return (T) model;
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <T> T createRetrofitService(Class<T> service) {
            Object api = mServices.get(service);
            if (api == null) {
                if (mRetrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                    mRetrofit = new Retrofit.Builder()
                            .baseUrl(cardBaseUrl())
                            .client(client)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build();
                }
                api = mRetrofit.create(service);
                mServices.put(service, api);
            }
            return (T) api;
        }
    }
}
