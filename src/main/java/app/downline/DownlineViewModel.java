package app.downline;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.di.OnboardViewModel;
import id.lanmerio.whitelabel.modelnetwork.DataDownline;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import retrofit2.Response;

/**
 * Activity-scoped state of the downline tab pages: the downline members of the referral page, the
 * commission list and the withdrawal list. Each list is loaded one page at a time with the
 * matching *CountCoroutine block; the page numbers are kept here because those blocks read them.
 */
public final class DownlineViewModel extends ViewModel {
   // Referral page: history holds every member loaded so far, referralList is the same list read
   // by the empty-view check, client says whether the card of the next page's button is shown.
   public final MutableLiveData history = new MutableLiveData(new ArrayList());
   public final MutableLiveData referralList = this.history;
   public final MutableLiveData client = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData state = new MutableLiveData(Boolean.FALSE);
   public Integer clientSource = 1;
   public Integer downlinePage;

   // Commission page: komisiItems (the list shown) and counterList carry every row loaded so far.
   public final MutableLiveData komisiItems = new MutableLiveData();
   public final MutableLiveData counterList = new MutableLiveData(new ArrayList());
   public final MutableLiveData komisiLoading = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData komisiCardState = new MutableLiveData(Boolean.FALSE);
   public Integer komisiPage = 1;

   // Withdrawal page: withdrawalItems (the list shown) and downlineList carry every row loaded so far.
   public final MutableLiveData withdrawalItems = new MutableLiveData();
   public final MutableLiveData downlineList = new MutableLiveData(new ArrayList());
   public final MutableLiveData withdrawalLoading = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData withdrawalCardState = new MutableLiveData(Boolean.FALSE);
   public Integer withdrawalPage = 1;

   /** Loads the given page of the downline members for the referral page. */
   public final void bindClient(OnboardViewModel session, Integer page) {
      this.downlinePage = page == null ? 1 : page;
      load(session, "downline", this.downlinePage.intValue(), this.history, null, this.state, this.client);
   }

   /** Loads the given page of the commission list. */
   public final void loadKomisi(OnboardViewModel session, Integer page) {
      this.komisiPage = page == null ? 1 : page;
      load(session, "komisi", this.komisiPage.intValue(), this.counterList, this.komisiItems, this.komisiLoading, this.komisiCardState);
   }

   /** Loads the given page of the withdrawal list. */
   public final void loadWithdrawal(OnboardViewModel session, Integer page) {
      this.withdrawalPage = page == null ? 1 : page;
      load(session, "withdrawal", this.withdrawalPage.intValue(), this.downlineList, this.withdrawalItems, this.withdrawalLoading, this.withdrawalCardState);
   }

   /**
    * Runs the list's request on the IO dispatcher. The first page replaces the rows, later pages
    * add the rows not held yet (a page fragment made again reloads the page held last). The
    * loading flag is up while the first page loads; shown (the card of the "load more" button) is
    * true while the answer names a next page.
    */
   private void load(final OnboardViewModel session, final String kind, final int page, final MutableLiveData all, final MutableLiveData lastPage, final MutableLiveData loading, final MutableLiveData shown) {
      final String authorization = session.authorization();
      if (page <= 1) {
         loading.setValue(Boolean.TRUE);
      }

      Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> {
         ArrayList rows = new ArrayList();
         boolean more = false;
         try {
            Object result;
            switch (kind) {
               case "downline":
                  result = new DownlineCountCoroutine(session, authorization, this, null).invoke(scope, continuation);
                  break;
               case "komisi":
                  result = new KomisiCountCoroutine(session, authorization, this, null).invoke(scope, continuation);
                  break;
               default:
                  result = new WithdrawalCountCoroutine(session, authorization, this, null).invoke(scope, continuation);
            }
            JsonObject body = ((Response<JsonObject>) result).body();
            if (body != null && body.has("status") && body.get("status").getAsBoolean() && body.get("data").isJsonArray()) {
               Gson gson = new Gson();
               for (JsonElement row : body.getAsJsonArray("data")) {
                  rows.add(gson.fromJson(row, DataDownline.class));
               }
               more = body.has("next_page_url") && !body.get("next_page_url").isJsonNull();
            }
         } catch (Exception e) {
            loading.postValue(Boolean.FALSE);
            return Unit.INSTANCE;
         }

         ArrayList merged = new ArrayList();
         ArrayList before = (ArrayList) all.getValue();
         if (page > 1 && before != null) {
            merged.addAll(before);
         }
         for (Object row : rows) {
            if (!merged.contains(row)) {
               merged.add(row);
            }
         }
         all.postValue(merged);
         if (lastPage != null) {
            lastPage.postValue(merged);
         }
         shown.postValue(Boolean.valueOf(more));
         loading.postValue(Boolean.FALSE);
         return Unit.INSTANCE;
      };
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
   }
}
