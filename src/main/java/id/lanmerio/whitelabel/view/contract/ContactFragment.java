/*
 * Shows the server's contact channels in a list and opens the tapped channel's link in another
 * app. M builds the click callback and the adapter first, attaches them to the RecyclerView, then
 * enqueues the listContact request. A good answer is parsed from its "data" array and copied into
 * the adapter's own list on the main thread. A failed call only stores a formatted error in the
 * session's jsonResult and leaves the list empty.
 */
package id.lanmerio.whitelabel.view.contract;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.AccountApiService;

import app.di.OnboardViewModel;
import app.list.MultiTypeAdapter;
import app.support.ContactCenterListener;
import app.util.ErrorHandler;

import base.BaseFragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.component.CpToolbar;
import id.lanmerio.whitelabel.modelnetwork.ContactCenter;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import runtime.ApiServiceFactory;

/**
 * The contact page ("app://contact"): the server's contact channels, listed by MultiTypeAdapter's
 * contact rows. A row's button opens the channel's url_redirect in the app that handles it.
 */
public final class ContactFragment extends BaseFragment {
    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        KotlinIntrinsics.checkNotNullParameter("inflater", inflater);
        // Inflated with attachToRoot false: a fragment returns its view, and the fragment manager
        // attaches it to the container.
        View viewInflate = inflater.inflate(R.layout.fragment_contract_contact, container, false);
        ((CpToolbar) viewInflate.findViewById(R.id.toolbar_cp)).setActivity(Q());
        return viewInflate;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        KotlinIntrinsics.checkNotNullParameter("view", view);
        // Each tap builds an ACTION_VIEW intent from the tapped item, cast to ContactCenter, so
        // Android picks the app that handles that URL's scheme.
        ContactCenterListener open = item -> {
            // The button of a row without url_redirect is hidden, so the URL is there.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((ContactCenter) item).getUrl_redirect()));
            try {
                Q().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return Unit.INSTANCE;
        };
        MultiTypeAdapter adapter = new MultiTypeAdapter(open);
        RecyclerView list = view.findViewById(R.id.rv_contact);
        list.setLayoutManager(new LinearLayoutManager(R()));
        list.setAdapter(adapter);
        OnboardViewModel session = getSession();
        ApiServiceFactory.build(null, session.baseUrl, session.authorization(), true, AccountApiService.class)
                .listContact().enqueue(new Callback<JsonObject>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit's body() is null for a non-2xx answer; that, or a "data" that
                        // is missing or not an array, returns here and leaves the list unchanged.
                        JsonElement data = response.body() == null ? null : response.body().get("data");
                        if (data == null || !data.isJsonArray()) {
                            return;
                        }
                        // Gson maps each array element to one ContactCenter, so a "data" of three
                        // objects gives three rows, in server order.
                        ContactCenter[] contacts = new Gson().fromJson(data, ContactCenter[].class);
                        // The answer comes on the client's thread; the list changes on the main thread.
                        list.post(() -> {
                            // rows is the adapter's own list, so clear then addAll replaces the
                            // contents in place; a repeated answer replaces the rows instead of
                            // adding to them.
                            ArrayList<ContactCenter> rows = (ArrayList<ContactCenter>) adapter.data;
                            rows.clear();
                            rows.addAll(Arrays.asList(contacts));
                            adapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The error is tagged "GET:/contact" so the error page can name the
                        // request that failed.
                        session.setJsonResult(ErrorHandler.format(t, "GET:/contact"));
                    }
                });
    }
}
