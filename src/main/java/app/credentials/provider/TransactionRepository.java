package app.credentials.provider;

import api.AccountApiService;
import api.DetailRequestBuilder;

/**
 * The shared API services of the web-template home: api reads the signed-in customer, service
 * counts the transactions. One instance serves the whole app (the object graph caches it).
 */
public final class TransactionRepository {
    public final AccountApiService api;
    public final DetailRequestBuilder service;

    public TransactionRepository(AccountApiService api, DetailRequestBuilder service) {
        this.api = api;
        this.service = service;
    }
}
