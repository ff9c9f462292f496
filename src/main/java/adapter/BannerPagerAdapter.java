/*
 * Feeds a RecyclerView with one full-size ImageView page per banner from the view model's banners
 * LiveData. The constructor registers bannerObserver with observeForever, which ties it to no
 * lifecycle, so items keeps following the LiveData until removeObserver is called with that
 * observer. items is the only data the adapter counts and binds.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.cache.CacheStrategy;
import app.credentials.provider.AppConfig;
import app.holder.SimpleViewHolder;
import app.ui.callback.HomeViewModel;
import app.ui.callback.OmniPurchaseRequest;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.modelnetwork.DataBanner;

import kotlin.jvm.functions.Function1;

/**
 * The pages of the home banner carousel. It follows the view model's banners for as long as the
 * home screen keeps bannerObserver registered; each page shows the banner's image from the
 * server, and a tap hands the banner to onBannerClick.
 */
public final class BannerPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final HomeViewModel viewModel;
    public final Function1<Object, Object> onBannerClick;
    public final ArrayList<DataBanner> items = new ArrayList<>();
    public final Observer<List<DataBanner>> bannerObserver = new Observer<List<DataBanner>>() {
        @Override
        public void onChanged(List<DataBanner> banners) {
            // Clearing first makes each update replace the list, and a null list leaves the
            // carousel empty.
            items.clear();
            if (banners != null) {
                items.addAll(banners);
            }
            // The whole set is refreshed because the new list is never compared with the old one.
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public BannerPagerAdapter(HomeViewModel viewModel, Function1 onBannerClick) {
        this.viewModel = viewModel;
        this.onBannerClick = (Function1<Object, Object>) onBannerClick;
        // Registered after items and the observer exist; if the LiveData already holds a value,
        // observeForever delivers it at once.
        viewModel.banners.observeForever(bannerObserver);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewPager2 needs every page to fill the pager.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setAdjustViewBounds(true);
        return new SimpleViewHolder(image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DataBanner banner = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        // The URL is the base URL, then "img/banner/", then the image name: a base "B/" and image
        // "a.png" give "B/img/banner/a.png". The placeholder shows until it loads.
        Glide.with(image.getContext())
                .load(AppConfig.getBaseUrl(image.getContext()) + "img/banner/" + banner.getImage())
                .placeholder(R.drawable.ic_default_small_rectangle)
                .diskCacheStrategy(CacheStrategy.BANNER)
                .into(image);
        // Set on every bind, so a recycled page's listener is replaced with one carrying this
        // adapter and the current banner.
        image.setOnClickListener(new OmniPurchaseRequest(this, 13, banner));
    }
}
