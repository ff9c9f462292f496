package app.di;

import components.ViewModelMarker;

import generated.SingletonInjector;

/**
 * Four provider slots, none of them set in this class.
 */
public final class Modules implements ViewModelMarker, SingletonInjector {
    public ServiceProvider firstService;
    public ServiceProvider secondService;
    public ServiceProvider thirdService;
    public ServiceProvider fourthService;
}
