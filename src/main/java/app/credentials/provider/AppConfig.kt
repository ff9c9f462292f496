package app.credentials.provider

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import id.lanmerio.whitelabel.R
import id.lanmerio.whitelabel.modelnetwork.Account

/**
 * Configuration of this white-label build: the API host built from the licence string, the input
 * font, the default image options, and the account last loaded by the session.
 */
object AppConfig {

    /** Holds the account the session loaded last, for places that have no session at hand. */
    class Provider {
        @Volatile
        var account: Account? = null
    }

    @JvmField
    val provider = Provider()

    /** Remote images (icons, banners, logos) are cached on disk and fall back to a plain placeholder. */
    @JvmField
    val imageOptions: RequestOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.drawable.ic_default_small_rectangle)
        .error(R.drawable.ic_default_small_rectangle)

    @JvmField
    val glideOptions: RequestOptions = imageOptions

    /**
     * The API host, ending with a slash. The system property app.host, when set, points the app at
     * another host (a local stand-in of the server), through ApiSettings.host.
     */
    @JvmStatic
    fun getBaseUrl(context: Context): String =
        com.bumptech.glide.ApiSettings.host("https://sp" + context.getString(R.string.sp_license) + "-api.provider.example/")

    @JvmStatic
    fun baseUrl(context: Context): String = getBaseUrl(context)

    @JvmStatic
    fun resolveBaseUrl(context: Context): String = getBaseUrl(context)

    /** The font of the app's text inputs. */
    @JvmStatic
    fun getTypeface(context: Context): Typeface? = ResourcesCompat.getFont(context, R.font.app_font_input)

    @JvmStatic
    fun loadTypeface(context: Context): Typeface? = getTypeface(context)

    @JvmStatic
    fun typeface(context: Context): Typeface? = getTypeface(context)
}
