/*
 * Holds the home screen's state in LiveData fields that fragments observe, and starts background
 * loads on the ViewModel's coroutine scope. loadData launches CatalogLoader, and loadCategory and
 * loadPage launch InfoFetcher, whose results come back into the fields here. updatePrabayar and
 * updatePascabayar turn category lists into HomeProduct groups in productGroups, and appendData
 * grows the paged list in dataList. Most updates use postValue, which may be called from any
 * thread, while appendData uses setValue and so must run on the main thread.
 */
package app.ui.callback;

import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import id.lanmerio.whitelabel.model.HomeProduct;
import id.lanmerio.whitelabel.model.HomeProductGroup;
import id.lanmerio.whitelabel.modelnetwork.PascabayarCategory;
import id.lanmerio.whitelabel.modelnetwork.PrabayarCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeViewModel extends ViewModel {
    /**
     * resultLiveData and intentLiveData start with an explicit null value, unlike the fields left
     * unset.
     */
    public final androidx.lifecycle.MutableLiveData resultLiveData = new androidx.lifecycle.MutableLiveData((Object) null);
    public final androidx.lifecycle.MutableLiveData intentLiveData = new androidx.lifecycle.MutableLiveData((Object) null);
    public final androidx.lifecycle.MutableLiveData stateLiveData = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData messageLiveData = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData productGroups = new androidx.lifecycle.MutableLiveData();
    public ArrayList pascabayarList = new ArrayList();
    public ArrayList prabayarList = new ArrayList();
    /**
     * isBusy and isLoading start as FALSE, so observers get a definite flag before any load runs.
     */
    public final androidx.lifecycle.MutableLiveData isBusy = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData isLoading = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData dataList = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData menuItems = new androidx.lifecycle.MutableLiveData();
    public int pageNumber;
    public int pageSize;
    /**
     * Category loaded last; it stays null until loadCategory first runs.
     */
    public Integer categoryId;

    /**
     * Reloads only when the category changes: with 5 stored, loadCategory(vm, 5) does nothing, and
     * loadCategory(vm, 7) stores 7 and launches InfoFetcher. A null argument is stored as 1, but
     * the stored value is compared with the null argument, so a call with null always reloads.
     */
    public final void loadCategory(app.di.OnboardViewModel sharedViewModel, Integer categoryId) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("sharedViewModel", sharedViewModel);
        Integer num = this.categoryId;
        if (num == null || !num.equals(categoryId)) {
            this.categoryId = categoryId == null ? 1 : categoryId;
            this.isLoading.postValue(Boolean.FALSE);
            app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new InfoFetcher(this, null, sharedViewModel), 3);
        }
    }

    /**
     * Starts CatalogLoader on each call; jobs on viewModelScope are cancelled when the ViewModel
     * is cleared.
     */
    public final void loadData(app.di.OnboardViewModel sharedViewModel) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("sharedViewModel", sharedViewModel);
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new CatalogLoader(this, null, sharedViewModel), 3);
    }

    /**
     * Adds a "Pascabayar" group to the current productGroups list instead of replacing it, so it
     * only joins a list already present, such as one set by updatePrabayar. If productGroups has
     * no value yet, nothing is added and null is posted.
     */
    public final void updatePascabayar(List list) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("newData", list);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PascabayarCategory pascabayarCategory = (PascabayarCategory) it.next();
            // Pascabayar categories carry no regex fields, so those are null, and the fourth and
            // ninth values are fixed to "2" and "YES".
            arrayList.add(new HomeProduct(pascabayarCategory.getId(), pascabayarCategory.getProduct_id(), pascabayarCategory.getProduct_name(), "2", pascabayarCategory.getIcon(), null, null, pascabayarCategory.getStatus(), "YES", pascabayarCategory.getCreated_by(), pascabayarCategory.getUpdated_by(), pascabayarCategory.getCreated_at(), pascabayarCategory.getUpdated_at()));
        }
        List groups = app.collections.ArraysUtilities.arrayListOf(new HomeProductGroup[]{new HomeProductGroup("Pascabayar", arrayList, 2131361889)});
        androidx.lifecycle.MutableLiveData liveData = this.productGroups;
        ArrayList arrayList2 = (ArrayList) liveData.getValue();
        if (arrayList2 != null) {
            arrayList2.addAll(groups);
        }
        // Posting the same list object again notifies observers of the in-place change.
        liveData.postValue(liveData.getValue());
    }

    /**
     * Replaces productGroups with a new list holding one "Prabayar" group, which drops any groups
     * posted before.
     */
    public final void updatePrabayar(List list) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("newData", list);
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PrabayarCategory prabayarCategory = (PrabayarCategory) it.next();
            arrayList.add(new HomeProduct(prabayarCategory.getId(), prabayarCategory.getProduct_id(), prabayarCategory.getProduct_name(), prabayarCategory.getWithPrefix(), prabayarCategory.getIcon(), prabayarCategory.getRegex(), prabayarCategory.getRegex_type(), prabayarCategory.getStatus(), prabayarCategory.getAvailable_for_demo(), prabayarCategory.getCreated_by(), prabayarCategory.getUpdated_by(), prabayarCategory.getCreated_at(), prabayarCategory.getUpdated_at()));
        }
        this.productGroups.postValue(app.collections.ArraysUtilities.arrayListOf(new HomeProductGroup[]{new HomeProductGroup("Prabayar", arrayList, 2131361890)}));
    }

    /**
     * An absent or empty current list, or an empty new page, makes newData the whole value, so an
     * empty page clears the list. Otherwise the page is appended in place and the same list is set
     * again so that observers fire.
     */
    public final void appendData(List list) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("newData", list);
        androidx.lifecycle.MutableLiveData liveData = this.dataList;
        ArrayList arrayList = (ArrayList) liveData.getValue();
        if (arrayList == null || arrayList.isEmpty() || list.isEmpty()) {
            // The cast requires newData to be an ArrayList; any other List throws
            // ClassCastException.
            liveData.setValue((ArrayList) list);
            return;
        }
        ArrayList arrayList2 = (ArrayList) liveData.getValue();
        if (arrayList2 != null) {
            arrayList2.addAll(list);
        }
        liveData.setValue(liveData.getValue());
    }

    /**
     * postValue lets an Intent be handed over from any thread.
     */
    public final void postIntent(Intent intent) {
        this.intentLiveData.postValue(intent);
    }

    /** The home banners; CatalogLoader sets them, the banner pager and the web home (messageLiveData) follow them. */
    public final androidx.lifecycle.MutableLiveData banners = messageLiveData;

    // CatalogLoader hands the categories over under these names.
    public final void setPrabayarCategories(List list) {
        updatePrabayar(list);
    }

    public final void setPascabayarCategories(List list) {
        updatePascabayar(list);
    }

    /** The downline tab's pages and the index of the page selected last (DownlineFragment). */
    public ArrayList downlineTabs = new ArrayList();
    public int downlinePosition;

    /** The history tab's pages and the index of the page selected last (HistoryFragment). */
    public ArrayList historyTabs = new ArrayList();
    public int historyPosition;

    /** The info list's page loaded last (InfoFetcher); null until the first page arrives. */
    public Number page;

    /** Loads one more page of the info list, appended to dataList (the "more" button). */
    public final void loadPage(app.di.OnboardViewModel sharedViewModel, int page) {
        app.intrinsics.KotlinIntrinsics.checkNotNullParameter("sharedViewModel", sharedViewModel);
        // Same flag reset and launch as loadCategory but with no category check, so each call
        // fetches the given page.
        this.isLoading.postValue(Boolean.FALSE);
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new InfoFetcher(this, sharedViewModel, page), 3);
    }

    /** The information list (InfoFetcher appends each page to dataList). */
    public final androidx.lifecycle.MutableLiveData getInfos() {
        return this.dataList;
    }

    /** The transaction counts by type ("" is the total) the home template read; the feature pages show them too. */
    public final androidx.lifecycle.MutableLiveData<java.util.Map<String, Integer>> transactionCounts = new androidx.lifecycle.MutableLiveData<>();
}
