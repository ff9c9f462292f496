package com.bumptech.glide;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The API client settings that the count, session and image requests write before building a
 * service (a = base URL, b = Authorization value), and the library helpers that share this name.
 */
public final class c_2 {
    public static String a;
    public static String b;

    private c_2() {
    }

    /** androidx.activity addCallback: an enabled callback bound to the owner's lifecycle. */
    public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1<? super OnBackPressedCallback, Unit> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    /** OkHttp's text request body. */
    public static RequestBody e(String content, MediaType contentType) {
        return RequestBody.create(content, contentType);
    }
}
