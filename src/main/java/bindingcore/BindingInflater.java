package bindingcore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import bindingbase.ViewDataBinding;

/**
 * Data binding's inflate helper (DataBindingUtil): inflates a layout without attaching it to the
 * parent and returns its generated binding.
 */
public final class BindingInflater {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private BindingInflater() {
    }

    public static ViewDataBinding inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return mapper.b(view, layoutId);
    }
}
