/*
 * Builds every application binding and the four view models by switching on two ints: kind selects
 * the group and index selects the object. Each branch pulls what it needs from the container's
 * providers, so one get can run several others. For example, the transaction repository asks for
 * the API service, which asks for Retrofit, which asks for the HTTP client, Gson and base URL.
 * Indexes outside the maps throw AssertionError, so a new binding needs a case here and a provider
 * with the same index in AppComponent.
 */
package app.di;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModel;

import api.AccountApiService;
import api.ApiCallAdapterFactory;
import api.DetailRequestBuilder;

import checks.ProvisionChecks;

import com.bumptech.glide.ApiSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import inject.ValueProvider;

import interceptors.ContextInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.credentials.provider.TransactionRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceProvider implements ValueProvider {
    // 0: application-wide bindings; any other value: view models
    public final int kind;
    public final AppComponent container;
    /**
     * Position within the group chosen by kind; the AppComponent constructor passes 0 to 7 with
     * kind 0.
     */
    public final int index;

    public ServiceProvider(AppComponent container, int index, int kind) {
        this.kind = kind;
        this.container = container;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    Object service;
                    // Index map: 0 context, 1 AccountApiService, 2 Retrofit, 3 OkHttpClient, 4
                    // Gson, 5 base URL, 6 TransactionRepository, 7 DetailRequestBuilder.
                    switch (index) {
                        case 0:
                            service = this.container.app.applicationContext;
                            ProvisionChecks.checkProvided(service);
                            break;
                        case 1:
                            {
                                // Retrofit comes from the container's provider, so this service
                                // uses the client, converter and base URL set up at index 2.
                                Retrofit retrofit = (Retrofit) this.container.retrofit.get();
                                service = retrofit.create(AccountApiService.class);
                                break;
                            }
                        case 2:
                            {
                                OkHttpClient okHttpClient = (OkHttpClient) this.container.okHttpClient.get();
                                Gson gson = (Gson) this.container.gson.get();
                                String baseUrl = (String) this.container.baseUrl.get();
                                Retrofit.Builder builder = new Retrofit.Builder();
                                // Retrofit.Builder rejects a base URL with path segments that does
                                // not end in a slash; the index 5 binding ends its URL with one.
                                builder.baseUrl(baseUrl);
                                builder.client(okHttpClient);
                                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                                // The converter uses the lenient Gson from index 4.
                                builder.addConverterFactory(converterFactory);
                                // Retrofit tries added call adapter factories in the order they
                                // were added, before its built-in ones.
                                builder.addCallAdapterFactory(new ApiCallAdapterFactory());
                                // Answers of enqueued calls come on the main thread, as Retrofit does by itself on
                                // Android only; their callbacks set LiveData values.
                                builder.callbackExecutor(androidx.core.content.ContextCompat.getMainExecutor(this.container.app.applicationContext));
                                // The built Retrofit is the shared base of indexes 1 and 7.
                                service = builder.build();
                                break;
                            }
                        case 3:
                            {
                                Context context = this.container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                                // Example: a debuggable build logs whole bodies at level BODY; any
                                // other build gets level NONE and nothing is logged.
                                loggingInterceptor.setLevel((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
                                ContextInterceptor contextInterceptor = new ContextInterceptor(context);
                                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                clientBuilder.addInterceptor(loggingInterceptor);
                                // Application interceptors run in the order they are added. The
                                // logging interceptor sees each request before ContextInterceptor
                                // handles it, and sees each response after ContextInterceptor
                                // returns it.
                                clientBuilder.addInterceptor(contextInterceptor);
                                TimeUnit unit = TimeUnit.SECONDS;
                                // Connect, read and write each time out after 40 seconds instead
                                // of OkHttp's 10-second defaults.
                                clientBuilder.connectTimeout(40L, unit);
                                clientBuilder.readTimeout(40L, unit);
                                clientBuilder.writeTimeout(40L, unit);
                                service = clientBuilder.build();
                                break;
                            }
                        case 4:
                            {
                                GsonBuilder parserBuilder = new GsonBuilder();
                                // Lenient parsing accepts input that strict JSON rejects, such as
                                // unquoted names or single-quoted strings.
                                parserBuilder.setLenient();
                                service = parserBuilder.create();
                                break;
                            }
                        case 5:
                            {
                                Context context = this.container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                // The host is assembled by placing a string resource between a
                                // fixed prefix and suffix, and the result is passed through
                                // ApiSettings.host.
                                service = ApiSettings.host("https://sp" + context.getString(2132017183) + "-api.provider.example/");
                                ProvisionChecks.checkProvided(service);
                                break;
                            }
                        case 6:
                            {
                                AccountApiService apiService = (AccountApiService) this.container.apiService.get();
                                DetailRequestBuilder apiServiceTransaction = (DetailRequestBuilder) this.container.apiServiceTransaction.get();
                                // The repository is built from the two Retrofit interfaces at
                                // indexes 1 and 7.
                                service = new TransactionRepository(apiService, apiServiceTransaction);
                                break;
                            }
                        case 7:
                            {
                                Retrofit retrofit = (Retrofit) this.container.retrofit.get();
                                service = retrofit.create(DetailRequestBuilder.class);
                                break;
                            }
                        default:
                            {
                                int serviceIndex = index;
                                // The failing index is passed along as the error's message.
                                throw new AssertionError(serviceIndex);
                            }
                    }
                    return service;
                }
            default:
                {
                    // View model index map: 0 AuthViewModel, 1 RegisterViewModel, 2 SignUpViewModel, 3
                    // TransactionHistoryViewModel; any other index
                    // throws.
                    AppComponent container = this.container;
                    int serviceIndex = index;
                    ViewModel viewModel;
                    // Example: index 2 fails the first two checks and builds SignUpViewModel;
                    // index 4 reaches the innermost check and throws.
                    if (serviceIndex != 0) {
                        if (serviceIndex != 1) {
                            if (serviceIndex != 2) {
                                if (serviceIndex != 3) {
                                    throw new AssertionError(serviceIndex);
                                }
                                // TransactionHistoryViewModel takes the application context
                                // directly, while indexes 0 and 1 get it through the container's
                                // context provider.
                                Context context = container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                TransactionRepository repository = (TransactionRepository) container.transactionRepository.get();
                                viewModel = new app.webcache.TransactionHistoryViewModel(context, repository);
                            } else {
                                AccountApiService apiService = (AccountApiService) container.apiService.get();
                                // SignUpViewModel needs only the API service.
                                viewModel = new app.auth.SignUpViewModel(apiService);
                            }
                        } else {
                            Context context = (Context) container.context.get();
                            AccountApiService apiService = (AccountApiService) container.apiService.get();
                            viewModel = new app.auth.RegisterViewModel(context, apiService);
                        }
                    } else {
                        Context context = (Context) container.context.get();
                        AccountApiService apiService = (AccountApiService) container.apiService.get();
                        viewModel = new app.auth.AuthViewModel(context, apiService);
                    }
                    return viewModel;
                }
        }
    }
}
