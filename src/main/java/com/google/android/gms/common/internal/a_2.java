package com.google.android.gms.common.internal;

/**
 * Stand-in for a Play-services client as the recovered remote calls see it: q gives the service
 * proxy that calls are sent through.
 */
public abstract class a_2 {
    public abstract Object q();
}
