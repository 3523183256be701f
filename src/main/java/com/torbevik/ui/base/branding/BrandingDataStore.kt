/*
 * Keeps an organization's branding (logo URL, three colors, video URL) and support contacts in
 * private SharedPreferences, and caches the logo image as a file in app storage. At construction
 * it copies the saved values into fields, after first seeding flavor-specific default colors so
 * those seeded colors are what get loaded. setOrganizationAndLanguages replaces all branding
 * fields, saves them and starts a logo download; getLogoBitmap serves that cached file or
 * downloads it again. Downloads run on the RxJava io scheduler and report back on the main thread
 * through listener callbacks.
 */
package com.torbevik.ui.base.branding

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.torbevik.BuildConfig
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Branding
import com.torbevik.generated.Languages
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.SupportData
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.localization.Localization
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class BrandingDataStore(val context: Context) : IBrandingDataStore {
    /**
     * Held only in memory, so languages are gone after a restart, unlike the branding values,
     * which go to preferences.
     */
    private var organizationAndLanguagesInstance: OrganizationAndLanguages? = null

    private var isBrandingLogoEnabled: Boolean
    private var logoSource: String?
    private var brandingColor: Int = DEFAULT_COLOR
    private var backgroundColor: Int = DEFAULT_COLOR
    private var headerColor: Int = DEFAULT_COLOR
    private var videoSource: String?

    private val sharedPreferences: SharedPreferences
    /**
     * Created lazily by getHttpClient and reused for every download.
     */
    private var httpClient: OkHttpClient? = null

    /**
     * Major and minor parts of the version name joined by an underscore, e.g. "3_1"; null if
     * parsing failed.
     */
    private var versionCodeForUrlPath: String? = null

    init {
        sharedPreferences = context.getSharedPreferences(
            BRANDING_DATA_STORAGE,
            Context.MODE_PRIVATE
        )
        // Must run before the reads below so that seeded resource colors are what the fields load.
        setSpesificCustomAppFalforValues(sharedPreferences)
        isBrandingLogoEnabled = getPrefBrandingLogoEnabled()
        logoSource = getPrefLogoSource()
        brandingColor = getPrefBrandingColor()
        backgroundColor = getPrefBackgroundColor()
        headerColor = getPrefHeaderColor()
        videoSource = getPrefVideoSource()

        parseBuildVersionName()
    }

    /**
     * For non-generic flavors, each color that reads as DEFAULT_COLOR, whether absent or stored
     * that way, is replaced by the flavor's resource color; so a DEFAULT_COLOR saved by
     * setOrganizationAndLanguages becomes the resource color at the next construction.
     */
    private fun setSpesificCustomAppFalforValues(sharedPreferences: SharedPreferences) {
        if (TorbeVikApplication.isTytoGenericAppFlavor()) {
            return
        }
        if (sharedPreferences.getInt(KEY_BACKGROUND_COLOR, DEFAULT_COLOR) == DEFAULT_COLOR) {
            setPrefBackgroundColor(TorbeVikApplication.instance.let {
                ContextCompat.getColor(
                    it as Context,
                    R.color.defaultBrandBackgroundColor
                )
            })
        }
        if (sharedPreferences.getInt(KEY_HEADER_COLOR, DEFAULT_COLOR) == DEFAULT_COLOR) {
            setPrefHeaderColor(TorbeVikApplication.instance.let {
                ContextCompat.getColor(
                    it as Context,
                    R.color.defaultBrandHeaderColor
                )
            })
        }
        if (sharedPreferences.getInt(KEY_BRANDING_COLOR, DEFAULT_COLOR) == DEFAULT_COLOR) {
            setPrefBrandingColor(TorbeVikApplication.instance.let {
                ContextCompat.getColor(
                    it as Context,
                    R.color.defaultBrandColor
                )
            })
        }

    }

    private fun parseBuildVersionName() {
        try {
            val buildVersionNameSplit =
                BuildConfig.VERSION_NAME?.split(".")

            if (buildVersionNameSplit != null) {
                versionCodeForUrlPath = buildVersionNameSplit[0] +
                        "_" +
                        buildVersionNameSplit[1]
            }

        } catch (exc: Exception) {
            versionCodeForUrlPath = null
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "BrandingDataStore.kt: " +
                        "BuildConfig.VERSION_NAME parsing failed! expected format like 3.1.0.0, actual: " +
                        BuildConfig.VERSION_NAME,
                exc
            )
        }
    }

    override fun getVersionCodeForUrlPath(): String? {
        return versionCodeForUrlPath
    }

    /**
     * A null argument, or one without branding, resets the colors to DEFAULT_COLOR, clears both
     * sources and disables the logo. Every value is written with apply, so writes happen in the
     * background. The download's outcome is only logged, and a previously cached logo file is not
     * deleted.
     */
    override fun setOrganizationAndLanguages(organizationAndLanguages: OrganizationAndLanguages?) {
        organizationAndLanguagesInstance = organizationAndLanguages

        val logoSource: String? = organizationAndLanguages?.organization?.branding?.logoSource
        brandingColor = organizationAndLanguages?.organization?.branding?.brandingColor ?: DEFAULT_COLOR
        backgroundColor = organizationAndLanguages?.organization?.branding?.backgroundColor ?: DEFAULT_COLOR
        headerColor = organizationAndLanguages?.organization?.branding?.headerColor ?: DEFAULT_COLOR
        videoSource = organizationAndLanguages?.organization?.branding?.videoSource

        this.logoSource = logoSource
        this.isBrandingLogoEnabled = !logoSource.isNullOrEmpty()
        setPrefBrandingEnabled(isBrandingLogoEnabled)
        setPrefLogoSource(logoSource)
        setPrefBrandingColor(brandingColor)
        setPrefBackgroundColor(backgroundColor)
        setPrefHeaderColor(headerColor)
        setPrefVideoSource(videoSource)

        // The flag is true only for a non-empty logoSource, which is what lets the !! below hold.
        if (isBrandingLogoEnabled) {
            downloadAndSaveFile(logoSource!!,
                logoFileName, object : FileDownloadListener {
                    override fun onComplete(isSuccessful: Boolean, file: File?) {
                        TytoLogger.d(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "BrandingDataStore.kt:setOrganizationAndLanguages() downloadAndSaveFile: isSuccessful: " + isSuccessful
                        )
                    }
                }
            )
        }
    }

    override fun getBrandingInfo(): Branding {
        // Built from the in-memory fields, not from preferences; the stored video source is not
        // passed in.
        return Branding(logoSource, brandingColor, backgroundColor, headerColor, "")
    }

    override fun getLanguagesInfo(): Languages? {
        return organizationAndLanguagesInstance?.languages
    }

    override fun getLangCode(): String {
        val langCode = context.getString(R.string.KEY_LANG_CODE)
        return langCode.let { Localization.fixLanguageCode(it) }
    }

    /**
     * Uses the cached file unless it is missing or empty (length 0 covers both) or reset is true;
     * then it downloads again from logoSource. If a download is needed but logoSource is null or
     * empty, nothing is started and the listener is not called.
     */
    override fun getLogoBitmap(fileBitmapListener: FileBitmapListener, reset: Boolean) {
        val filepath = context.filesDir.absolutePath + File.separator + logoFileName
        val file = File(filepath)
        val isLogoFileExists : Boolean = file.length() > 0

        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoModuleGeneral,
            "BrandingDataStore.kt:getLogoBitmap() isLogoFileExists: " + filepath + " = " + isLogoFileExists
        )

        if (!isLogoFileExists || reset) {
            logoSource?.takeIf { it.isNotEmpty() }?.let { logoSource ->
                downloadAndSaveFile(logoSource, logoFileName, object : FileDownloadListener {
                    override fun onComplete(isSuccessful: Boolean, file: File?) {
                        if (isSuccessful) {
                            // This runs on the main thread; isSuccessful reflects the download,
                            // and decodeFile can still return null if the bytes are not an image.
                            val bitmap = BitmapFactory.decodeFile(file!!.absolutePath)
                            fileBitmapListener.onComplete(true, bitmap)
                        } else {
                            fileBitmapListener.onComplete(false, null)
                        }
                    }

                })
            }
        } else {
            // Decoding happens on the calling thread; the Single below only hands the result to
            // the main thread, so the success callback arrives asynchronously.
            val bitmap = BitmapFactory.decodeFile(filepath)
            if (bitmap == null) {
                fileBitmapListener.onComplete(false, null)
                return
            }
            Single.just(bitmap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { bitmap -> fileBitmapListener.onComplete(true, bitmap) }
                .subscribe()
        }
    }

    /**
     * Fetches url with the shared client and writes the whole body, read fully into memory, to
     * filename in filesDir, the same path as the File reported on success. Any throw inside
     * create, including the IOException for an unsuccessful response, reaches onError and reports
     * (false, null).
     */
    private fun downloadAndSaveFile(
        url: String,
        filename: String,
        fileDownloadListener: FileDownloadListener
    ) {

        val file = File(context.filesDir, filename)

        Completable.create {
            val httpClient = getHttpClient()
            val request = Request.Builder().url(url).build()

            TytoLogger.d(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "BrandingDataStore.kt:downloadAndSaveFile() load file request: url: $url"
            )

            val response = httpClient.newCall(request).execute()
            if (response.isSuccessful) {
                response.also {
                    // MODE_PRIVATE replaces any earlier file of this name.
                    context.openFileOutput(filename, Context.MODE_PRIVATE).use { outputStream ->
                        val bytes = it.body()?.byteStream()?.readBytes()

                        TytoLogger.d(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "BrandingDataStore.kt:downloadAndSaveFile() loaded: ${bytes?.size}"
                        )
                        outputStream.write(bytes!!)
                    }
                }
            } else {
                throw IOException(
                    "code: " + response.code() +
                            " + " + response.message() +
                            " Request for file for url: $url is failed"
                )
            }

            // Reached only after the bytes are written, so success implies the file is in place.
            it.onComplete()

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                // The Disposable is not kept, so a started download cannot be cancelled.
                override fun onSubscribe(d: Disposable) {

                }

                override fun onComplete() {
                    fileDownloadListener.onComplete(true, file)
                }

                override fun onError(e: Throwable) {
                    TytoLogger.e(
                        TytoModuleEnum.TytoModule.TytoModuleGeneral,
                        "BrandingDataStore.kt:downloadAndSaveFile() error:",
                        e
                    )
                    fileDownloadListener.onComplete(false, null)
                }

            })
    }

    /**
     * Builds one client on first use with 5 s connect, 15 s read and 10 s write timeouts, then
     * returns that same client.
     */
    private fun getHttpClient(): OkHttpClient {
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        }
        return httpClient!!
    }

    private fun setPrefBrandingEnabled(isBrandingEnabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_IS_BRANDING_LOGO_ENABLED, isBrandingEnabled)
            .apply()
    }

    /**
     * With no stored value, the logo counts as enabled for every flavor except the generic one.
     */
    override fun getPrefBrandingLogoEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_BRANDING_LOGO_ENABLED, !TorbeVikApplication.isTytoGenericAppFlavor())
    }

    private fun setPrefLogoSource(logoUrl: String?) {
        sharedPreferences.edit().putString(KEY_LOGO_SOURCE, logoUrl).apply()
    }

    private fun getPrefLogoSource(): String? {
        return sharedPreferences.getString(KEY_LOGO_SOURCE, null)
    }

    private fun setPrefBrandingColor(brandingColor: Int) {
        sharedPreferences.edit().putInt(KEY_BRANDING_COLOR, brandingColor).apply()
    }

    private fun getPrefBrandingColor(): Int {
        return sharedPreferences.getInt(KEY_BRANDING_COLOR, DEFAULT_COLOR)
    }

    private fun setPrefBackgroundColor(backgroundColor: Int) {
        sharedPreferences.edit().putInt(KEY_BACKGROUND_COLOR, backgroundColor).apply()
    }

    private fun getPrefBackgroundColor(): Int {
        return sharedPreferences.getInt(KEY_BACKGROUND_COLOR, DEFAULT_COLOR)
    }

    private fun getPrefHeaderColor(): Int {
        return sharedPreferences.getInt(KEY_HEADER_COLOR, DEFAULT_COLOR)
    }

    private fun setPrefHeaderColor(headerColor: Int) {
        sharedPreferences.edit().putInt(KEY_HEADER_COLOR, headerColor).apply()
    }

    private fun setPrefVideoSource(videoUrl: String?) {
        sharedPreferences.edit().putString(KEY_VIDEO_SOURCE, videoUrl).apply()
    }

    /**
     * Public but not declared in IBrandingDataStore, so callers need the concrete type.
     */
    fun getPrefVideoSource(): String? {
        return sharedPreferences.getString(KEY_VIDEO_SOURCE, null)
    }

    /**
     * Phone and email go into one editor and are committed together by a single apply.
     */
    override fun setSupportData(supportData: SupportData) {
        sharedPreferences.edit().apply {
            putString(KEY_SUPPORT_PHONE, supportData.phone)

            putString(KEY_SUPPORT_EMAIL, supportData.email)

            apply()
        }
    }

    /**
     * Missing keys give empty strings rather than null.
     */
    override fun getSupportData(): SupportData {
        val phone = sharedPreferences.getString(KEY_SUPPORT_PHONE, "")
        val email = sharedPreferences.getString(KEY_SUPPORT_EMAIL, "")
        return SupportData(phone, email)
    }

    /**
     * As called by downloadAndSaveFile, file is non-null exactly when isSuccessful is true.
     */
    interface FileDownloadListener {
        fun onComplete(isSuccessful: Boolean, file: File?)
    }

    companion object {
        /**
         * Name of the cached logo in filesDir, shared by the download and read paths.
         */
        const val logoFileName = "branding_logo"
        private const val BRANDING_DATA_STORAGE = "torbevik_branding_data_storage"
        private const val KEY_LOGO_SOURCE = "key_branding_logo_source"
        private const val KEY_IS_BRANDING_LOGO_ENABLED = "key_is_branding_logo_enabled"
        private const val KEY_BRANDING_COLOR = "key_branding_color"
        private const val KEY_BACKGROUND_COLOR = "key_background_color"
        private const val KEY_HEADER_COLOR = "key_header_color"
        private const val KEY_VIDEO_SOURCE = "key_branding_video_source"

        private const val KEY_SUPPORT_PHONE = "key_support_phone"
        private const val KEY_SUPPORT_EMAIL = "key_support_email"
        /**
         * Also serves as the "not set" marker: the seeding step treats any stored color equal to
         * this as unset.
         */
        const val DEFAULT_COLOR = 0xFFFFFF
    }

    interface FileBitmapListener {
        /**
         * bitmap is null whenever isSuccessful is false.
         */
        fun onComplete(isSuccessful: Boolean, bitmap: Bitmap?)
    }
}
