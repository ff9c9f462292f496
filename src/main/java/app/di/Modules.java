/*
 * Supplies Hilt's view model map, where each of four class names maps to one ServiceProvider
 * field. No view model takes assisted arguments. The four public fields are never set in this
 * class, so they must be assigned before getHiltViewModelMap is called.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import components.ViewModelMarker;

import dagger.internal.LazyClassKeyMap;

import generated.SingletonInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class Modules implements ViewModelMarker, SingletonInjector {
    public ServiceProvider firstService;
    public ServiceProvider secondService;
    public ServiceProvider thirdService;
    public ServiceProvider fourthService;

    /**
     * The providers by view model class name, in the order of the keys in
     * MainComponent.getViewModelFactory.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 4 fits the four entries. The keys are class-name strings, while the declared
        // type uses Class keys, and LazyClassKeyMap.of joins the two.
        Map map = new LinkedHashMap(4);
        map.put("app.auth.AuthViewModel", firstService);
        map.put("app.auth.RegisterViewModel", secondService);
        map.put("app.auth.SignUpViewModel", thirdService);
        map.put("app.webcache.TransactionHistoryViewModel", fourthService);
        return LazyClassKeyMap.of(map);
    }

    /** No view model takes assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}

