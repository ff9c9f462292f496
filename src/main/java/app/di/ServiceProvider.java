package app.di;

import android.content.Context;

import androidx.lifecycle.W_2;

import api.AccountApiService;
import api.DetailRequestBuilder;

import checks.ProvisionChecks;

import converter.JsonConverterFactory;

import core.Builder;

import http.HttpClient;
import http.HttpClientBuilder;

import httputil.Durations;

import inject.ValueProvider;

import interceptors.ContextInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import json.JsonParser;
import json.JsonParserBuilder;

import logging.LoggingInterceptor;

import app.credentials.provider.TransactionRepository;

import rest.RestClient;

/**
 * One provider class serves every binding. kind picks the group and index picks the binding;
 * AppComponent wraps each instance in CachedProvider.of.
 */
public final class ServiceProvider implements ValueProvider {
    // 0: application-wide bindings; any other value: view models
    public final int kind;
    public final AppComponent container;
    public final int index;

    /**
     * The arguments come in the order (container, index, kind), unlike the field order.
     */
    public ServiceProvider(AppComponent container, int index, int kind) {
        this.kind = kind;
        this.container = container;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 builds view models.
        switch (kind) {
            case 0:
                {
                    Object service;
                    // Index map: 0 context, 1 AccountApiService, 2 RestClient, 3 HttpClient, 4
                    // JsonParser, 5 base URL, 6 TransactionRepository, 7 DetailRequestBuilder.
                    switch (index) {
                        case 0:
                            service = this.container.app.applicationContext;
                            ProvisionChecks.checkProvided(service);
                            break;
                        case 1:
                            {
                                // Dependencies are resolved through the container's providers only
                                // when get runs, so the retrofit provider builds on first use.
                                RestClient retrofit = (RestClient) this.container.retrofit.get();
                                service = retrofit.create(AccountApiService.class);
                                break;
                            }
                        case 2:
                            {
                                HttpClient okHttpClient = (HttpClient) this.container.okHttpClient.get();
                                JsonParser gson = (JsonParser) this.container.gson.get();
                                String baseUrl = (String) this.container.baseUrl.get();
                                Builder builder = new Builder(1);
                                builder.baseUrl(baseUrl);
                                builder.client = okHttpClient;
                                JsonConverterFactory converterFactory = new JsonConverterFactory(gson);
                                ((ArrayList) builder.converterFactories).add(converterFactory);
                                service = builder.build();
                                break;
                            }
                        case 3:
                            {
                                Context context = this.container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                                loggingInterceptor.level = 4;
                                ContextInterceptor contextInterceptor = new ContextInterceptor(context);
                                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                                clientBuilder.interceptors.add(loggingInterceptor);
                                clientBuilder.interceptors.add(contextInterceptor);
                                TimeUnit unit = TimeUnit.SECONDS;
                                // Connect, read and write timeouts are each 40 seconds, converted
                                // to milliseconds.
                                clientBuilder.connectTimeout = Durations.toMillis(40L, unit);
                                clientBuilder.readTimeout = Durations.toMillis(40L, unit);
                                clientBuilder.writeTimeout = Durations.toMillis(40L, unit);
                                service = new HttpClient(clientBuilder);
                                break;
                            }
                        case 4:
                            {
                                JsonParserBuilder parserBuilder = new JsonParserBuilder();
                                parserBuilder.lenient = true;
                                service = parserBuilder.build();
                                break;
                            }
                        case 5:
                            {
                                Context context = this.container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                // The host is built from a string resource between a fixed prefix
                                // and suffix; getString throws if the resource is missing.
                                service = "https://sp" + context.getString(2132017183) + "-api.provider.example/";
                                ProvisionChecks.checkProvided(service);
                                break;
                            }
                        case 6:
                            {
                                AccountApiService apiService = (AccountApiService) this.container.apiService.get();
                                DetailRequestBuilder apiServiceTransaction = (DetailRequestBuilder) this.container.apiServiceTransaction.get();
                                service = new TransactionRepository(apiService, apiServiceTransaction);
                                break;
                            }
                        case 7:
                            {
                                RestClient retrofit = (RestClient) this.container.retrofit.get();
                                service = retrofit.create(DetailRequestBuilder.class);
                                break;
                            }
                        // An index outside 0 to 7 is a wiring error and throws with that index.
                        default:
                            {
                                int serviceIndex = index;
                                throw new AssertionError(serviceIndex);
                            }
                    }
                    return service;
                }
            default:
                {
                    // View model index map: 0 F5.g, 1 F5.r_2, 2 F5.v_2, 3 B5.h_2; any other index
                    // throws.
                    AppComponent container = this.container;
                    int serviceIndex = index;
                    W_2 viewModel;
                    if (serviceIndex != 0) {
                        if (serviceIndex != 1) {
                            if (serviceIndex != 2) {
                                if (serviceIndex != 3) {
                                    throw new AssertionError(serviceIndex);
                                }
                                // Only index 3 reads the module's application context directly; 0
                                // and 1 go through the cached context provider.
                                Context context = container.app.applicationContext;
                                ProvisionChecks.checkProvided(context);
                                TransactionRepository repository = (TransactionRepository) container.transactionRepository.get();
                                viewModel = new B5.h_2(context, repository);
                            } else {
                                AccountApiService apiService = (AccountApiService) container.apiService.get();
                                viewModel = new F5.v_2(apiService);
                            }
                        } else {
                            Context context = (Context) container.context.get();
                            AccountApiService apiService = (AccountApiService) container.apiService.get();
                            viewModel = new F5.r_2(context, apiService);
                        }
                    } else {
                        Context context = (Context) container.context.get();
                        AccountApiService apiService = (AccountApiService) container.apiService.get();
                        viewModel = new F5.g(context, apiService);
                    }
                    return viewModel;
                }
        }
    }
}
