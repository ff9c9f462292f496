package api;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The transaction API: inquiries, payments, the member-transfer check and history counts. */
public interface DetailRequestBuilder {
    /** The customer check of a prepaid product. */
    @GET("prabayar/inquiry")
    ApiCall<JsonObject> inquiry(@Query("product_id") String productId, @Query("amount") Number amount);

    /** {no_pelanggan, product_id}: the bill of a postpaid product. */
    @POST("pascabayar/inquiry")
    ApiCall<JsonObject> submitInquiry(@Body JsonObject body);

    /** {pin, invoice}: pays the bill found by submitInquiry. */
    @POST("pascabayar/pay")
    ApiCall<JsonObject> submitPin(@Body JsonObject body);

    /** {payment_code}: the booking of the web checkout. */
    @POST("omni/payment-code")
    ApiCall<JsonObject> submitPaymentCode(@Body JsonObject body);

    /** {invoice, pin, price_selling}: pays a web-checkout booking. */
    @POST("omni/pay")
    ApiCall<JsonObject> payInvoice(@Body JsonObject body);

    /** {nominal, phone}: the receiver of a member transfer. */
    @POST("transfer/check")
    ApiCall<JsonObject> checkTransfer(@Body JsonObject body);

    /** data: the number of transactions of the type (prabayar, pascabayar, send_money; null = all). */
    @GET("transaction/count")
    ApiCall<JsonObject> getHistoryTransaction(@Query("type") String type);

    /** {prefix, category_id}: the operators of a prepaid category. */
    @POST("prabayar/operator")
    ApiCall<JsonObject> prabayarOperator(@Body JsonObject body);

    /** {operator_id}: the products of an operator. */
    @POST("prabayar/product")
    ApiCall<JsonObject> prabayarProduct(@Body JsonObject body);

    /** {category_id}: the products of a postpaid category. */
    @POST("pascabayar/product")
    ApiCall<JsonObject> pascabayarProduct(@Body JsonObject body);

    /** Buys a prepaid product. */
    @POST("prabayar/transaction")
    ApiCall<JsonObject> prabayarTransaction(@Body JsonObject body);

    /** The customer check of a prepaid product (meter number). */
    @POST("prabayar/inquiry")
    ApiCall<JsonObject> prabayarInquiry(@Body JsonObject body);

    /** One transaction: type is "prabayar" or "pascabayar". */
    @POST("transaction/{transaction}/{id}")
    ApiCall<JsonObject> transactionDetail(@Path("transaction") String type, @Path("id") String id);

    /** The deposit payment methods: data [{payment_name, logo, vendor_payment}]. */
    @GET("v2/payment")
    ApiCall<JsonObject> paymentMethods();

    /** A deposit request. */
    @POST("v2/deposit")
    ApiCall<JsonObject> deposit(@Body JsonObject body);

    /** One deposit with its transaction code. */
    @GET("v2/transaction/deposit/{id}")
    ApiCall<JsonObject> depositDetail(@Path("id") String id, @Query("code") String code);

    /** Member transfers, newest first: a page of data with next_page_url. */
    @GET("transaction/transfer")
    ApiCall<JsonObject> transferHistory(@Query("page") Integer page, @Query("search") String search);

    /** One member transfer. */
    @GET("transaction/transfer/{id}")
    ApiCall<JsonObject> transferDetail(@Path("id") String id);

    /** {phone, nominal, note, pin}: sends balance to another member. */
    @POST("transfer")
    ApiCall<JsonObject> transfer(@Body JsonObject body);

    /** The banks of a bank transfer, with their admin fee. */
    @GET("sendmoney/bank")
    ApiCall<JsonObject> sendMoneyBanks();

    /** {bank_id, no_rekening, nominal, note, pin}: sends balance to a bank account. */
    @POST("sendmoney")
    ApiCall<JsonObject> sendMoney(@Body JsonObject body);

    /** Bank transfers, newest first: a page of data with next_page_url. */
    @GET("sendmoney/history")
    ApiCall<JsonObject> sendMoneyHistory(@Query("page") Integer page, @Query("search") String search);

    /** One bank transfer. */
    @GET("sendmoney/history/{id}")
    ApiCall<JsonObject> sendMoneyDetail(@Path("id") String id);

    /** The deposits, newest first: a page of data with next_page_url. */
    @GET("v2/transaction/deposit")
    ApiCall<JsonObject> depositHistory(@Query("page") Integer page);

    /** The receipt text of a transaction: type is prabayar, pascabayar or sendmoney. */
    @GET("print/{type}/{id}")
    ApiCall<JsonObject> printData(@Path("type") String type, @Path("id") String id);
}
