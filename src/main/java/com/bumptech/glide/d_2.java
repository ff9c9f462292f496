package com.bumptech.glide;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/**
 * The API client settings that the account requests write before building a service (a = base
 * URL, b = Authorization value, c = JSON flag; see runtime.ApiServiceFactory), and the Kotlin file
 * helpers that share this name.
 */
public final class d_2 {
    public static String a;
    public static String b;
    // Only the identity upload writes false (a multipart body), so the flag starts true.
    public static boolean c = true;

    private d_2() {
    }

    /** kotlin.io writeText with UTF-8. */
    public static void s(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }

    /** kotlin.io readText. */
    public static String n(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }
}
