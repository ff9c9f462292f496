package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import bindingbase.DataBinderMapper;
import bindingbase.ViewDataBinding;

/**
 * The mapper that data binding looks up first. It knows no layout itself and hands every layout on
 * to the app's own mapper, which knows the app's four bound layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new id.lanmerio.whitelabel.DataBinderMapperImpl());
        return dependencies;
    }
}
