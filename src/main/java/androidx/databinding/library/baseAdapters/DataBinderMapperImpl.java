package androidx.databinding.library.baseAdapters;

import android.view.View;

import bindingbase.DataBinderMapper;
import bindingbase.ViewDataBinding;

/**
 * The mapper of data binding's adapter library. It has no layouts of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }
}
