package id.lanmerio.whitelabel.view.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.downline.RetryClickListener;

import base.BaseFragment;

import id.lanmerio.whitelabel.R;

import org.json.JSONObject;

/**
 * The error page that an activity opens when a request has failed (the session's jsonResult): it
 * names the failed request and its message, and "Coba Lagi" retries (ErrorRetryCoroutine).
 */
public final class PageErrorFragment extends BaseFragment {

    @Override
    public final View B(LayoutInflater inflater, ViewGroup group) {
        return inflater.inflate(R.layout.fragment_page_error, group, false);
    }

    @Override
    public final void M(View view, Bundle bundle) {
        Object value = getSession().jsonResult.getValue();
        if (value instanceof JSONObject) {
            JSONObject error = (JSONObject) value;
            ((TextView) view.findViewById(R.id.message_error)).setText(error.optString("message", ""));
            ((TextView) view.findViewById(R.id.message_additional)).setText(error.optString("endpoint", ""));
        }
        view.findViewById(R.id.btnRetry).setOnClickListener(new RetryClickListener(this, 1));
    }
}
