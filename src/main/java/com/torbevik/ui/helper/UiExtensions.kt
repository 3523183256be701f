/*
 * Gathers top-level extension and helper functions that the UI layer uses for visibility,
 * animation, keyboard, text, formatting, sound, intents and dialog dispatch. Most are small
 * standalone helpers: Fragment and View variants forward to the Activity or Context version, and
 * several read shared state from the TorbeVikApplication.instance singleton and from
 * BrandingHelper.getInstance(). The height animations wait for the next global layout pass before
 * reading the view's height, then detach their listener so they run once. showStatus builds on
 * showForSeconds, and hideProgress only works together with showProgress because it names the same
 * dialog URL.
 */
package com.torbevik.ui.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.view.ActionMode
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Gender
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.base.tts.TextToSpeechHelper
import com.torbevik.ui.base.tts.TextToSpeechHolder
import com.torbevik.ui.external_exam.base.EEGalleryItem
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.widget.StatusView
import com.torbevik.ui.widget.celladapter.Cell
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

private const val DEFAULT_TIME_FORMAT = "dd-MM-yyyy HH:mm"
private const val US_TIME_FORMAT = "MM-dd-yyyy HH:mm"

/**
 * View On Click Body
 */
fun View.onClick(body: (() -> Unit)?) = setOnClickListener { body?.invoke() }

/**
 * View animate to show (Alpha)
 */
fun View.animateShow(duration: Long = 500) {
    // Only alpha is animated, so the view's visibility is left untouched and it must already be
    // visible for the fade to show.
    animate()
            .alpha(1f)
            .setDuration(duration)
            .interpolator = AccelerateDecelerateInterpolator()
}

/**
 * View animate to hide (Alpha)
 */
fun View.animateHide(duration: Long = 500) {
    animate()
            .alpha(0f)
            .setDuration(duration)
            .interpolator = AccelerateDecelerateInterpolator()
}

/**
 * Visible View
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hide View
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * View show (Visibility & Gone)
 */
var View.isVisibleAndGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Setting false uses GONE, so the view takes no layout space; isVisible below uses
        // INVISIBLE instead and keeps the space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * View show (Visibility & Invisible)
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // Unlike isVisibleAndGone, hiding keeps the view's space in the layout because INVISIBLE
        // still measures it.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

/**
 * Gone View
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Visible when true, gone when false
 */
@JvmName("setVisibleOrGone")
fun View.setVisible(visible: Boolean) {
    // Behaves the same as the isVisibleAndGone setter, and the JvmName gives Java callers a
    // distinct method name.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Activity.showKeyboard(editText: EditText) {
    // The request is posted through the edit text's message queue with a 150 ms delay, so it runs
    // after work already queued on the UI thread.
    editText.postDelayed({ UIUtil.showKeyboard(this, editText) }, 150)
}

fun Activity.forceShowKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Activity.hideKeyboard() {
    UIUtil.hideKeyboard(this)
}

fun Activity.showPinCodeScreenIfNeeded() {
    // Below API 21 the method does nothing, and at 21 or above it acts only when the keyguard
    // reports itself secure.
    if (Build.VERSION.SDK_INT >= 21) {
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val isPinPassBypassed = keyguardManager.isKeyguardSecure
        if (isPinPassBypassed) {
            if (Build.VERSION.SDK_INT >= 26) {
                // From API 26 the system is asked to dismiss the keyguard for this activity; older
                // versions fall back to the window flag.
                keyguardManager.requestDismissKeyguard(this, null)
            } else {
                this.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
        }
    }

}

fun Fragment.showKeyboard(editText: EditText) {
    activity?.showKeyboard(editText)
}

fun Fragment.forceShowKeyboard() {
    activity?.forceShowKeyboard()
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.wrapSpannable(completeString: CharSequence, partToClick: String, onClick:() -> Unit): SpannableString {
    val color = BrandingHelper.getInstance().getColor("colorBranding") ?: ContextCompat.getColor(context ?: TorbeVikApplication.instance, R.color.colorPrimary)
    val ss = SpannableString(completeString)
    // The span runs from the first occurrence to the end of the last one, so for "a b a" with part
    // "a" it covers 0..5. If the part is missing, start is -1, setSpan throws, and the catch
    // returns the text unstyled.
    val startIndex = completeString.indexOf(partToClick)
    val endIndex = completeString.lastIndexOf(partToClick) + partToClick.length
    try {
        ss.setSpan(object : StyleableClickableSpan(color) {
            override fun onClick(widget: View?) {
                widget?.cancelPendingInputEvents()
                onClick.invoke()
            }
        }, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE )
    }catch(e : Exception) {}
    return ss
}

fun View.showKeyboard(editText: EditText) {
    (context as? Activity)?.showKeyboard(editText)
}

fun View.hideKeyboard() {
    (context as? Activity)?.hideKeyboard()
}

fun <T : Fragment> T.with(bundle: Bundle): T {
    // This replaces any arguments already set and returns the same fragment, so the call can be
    // chained after a constructor.
    arguments = bundle
    return this
}

fun TextView.setTimeMinutesSeconds(millis: Long) {
    // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, which shows "02:05".
    // Minutes are not capped at 59 or 99, so 6000000 ms shows "100:00".
    text = String.format("%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millis),
            TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
}

fun ImageView.brandImage() {
    // SRC_IN replaces every opaque pixel with the branding or primary color while keeping the
    // alpha.
    setColorFilter(BrandingHelper.getInstance().getBrandingOrPrimaryColor(context), PorterDuff.Mode.SRC_IN)
}

/**
 * Every value other than MALE, null included, maps to the Female string.
 */
fun genderAsString(gender: Gender?) = if (gender == Gender.MALE) R.string.Male else R.string.Female

/**
 * Only the LARGE and XLARGE screen size classes count as tablets; NORMAL and SMALL do not.
 */
fun isTablet(context: Context) =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
            (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE

fun dimensToPx(context: Context, dimenId : Int) : Int {
    return context.resources.getDimensionPixelSize(dimenId)
}

@JvmName("contextDimensToPx")
fun Context.dimensToPx(dimenId : Int) : Int = dimensToPx(this, dimenId)

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    context?.showToast(message)
}
/**
 * This resolves the string through the cell's item view context, so it follows that view's
 * configuration.
 */
fun <T, R : Cell.Listener<T>> Cell<T, R>.getString(@StringRes resId: Int, vararg args: Any): String
        = itemView.context.getString(resId, *args)

@Deprecated(
    "Please change to localized strings, use getStringByResourceName method to search the string by resource name ",
    ReplaceWith("getStringByResourceName(String)")
)
fun Context.getStringByNativeId(nativeStringId: Int, vararg params: Any): String = LocalizationHelper.localizedStringByNativeId(
    this,
    nativeStringId,
    *params
)

@Deprecated(
    "Please change to localized strings, use getStringByResourceName method to search the string by resource name ",
    ReplaceWith("getStringByResourceName(String)")
)
/**
 * The !! throws when the fragment is not attached to a context.
 */
fun Fragment.getStringByNativeId(nativeStringId: Int, vararg params: Any): String = context!!.getStringByNativeId(nativeStringId, *params)

@Deprecated(
    "Please change to localized strings, use getStringByResourceName method to search the string by resource name ",
    ReplaceWith("getStringByResourceName(String)")
)
fun <T, R : Cell.Listener<T>> Cell<T, R>.getStringByNativeId(nativeStringId: Int, vararg params: Any): String = itemView.context.getStringByNativeId(nativeStringId, *params)

fun Context.getStringByResourceName(name: String): String {
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    val id = resources.getIdentifier(name, "string", packageName)
    return resources.getString(id)
}

/**
 * The string is resolved from the application context, not from an activity.
 */
fun getString(@StringRes resId: Int): String = TorbeVikApplication.instance.getString(resId)

/**
 * Returns 0 when no id resource has that name.
 */
fun Context.getIdByName(name: String): Int = resources.getIdentifier(name, "id", packageName)

/**
 * Split FirstNameLastName from rep
 * ex) "{first_name};{last_name}" --  separator: `;`
 *
 * @param firstLastName String
 * @return FirstName, LastName
 */
fun getFirstLastNamePairFromString(firstLastName: String): Pair<String, String> {
    // For example, "Ann;Lee" gives ("Ann", "Lee"), "Ann" gives ("Ann", ""), and "a;b;c" gives
    // ("a", "b") with the rest dropped. Names that themselves contain ';' do not round-trip
    // through getStringFromFirstLastName.
    val split = firstLastName.split(';')
    return Pair(
        if (split.isNotEmpty()) split[0] else "",
        if (split.size > 1) split[1] else "")
}

/**
 * get one String From FirstName and LastName
 * ex) `{first_name}{separator}{last_name}`
 * value separator is `;`
 *
 * @param firstName FirstName
 * @param lastName LastName
 * @return One String split by `;`
 */
fun getStringFromFirstLastName(firstName: String, lastName: String): String {
    // This is the inverse of getFirstLastNamePairFromString, so the ';' separator must stay the
    // same in both.
    return "$firstName;$lastName"
}

fun EditText.onKeyboardAction(actionId: Int, action: () -> Unit) {
    // The listener returns true for every action id, so actions that do not match are consumed
    // too, not passed on.
    setOnEditorActionListener { _, i, _ ->
        if (i == actionId) {
            try {
                action()
            } catch (ex: Exception) {
                // Any exception from the action is logged and swallowed, so the editor callback
                // never throws.
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "onKeyboardAction $ex")
            }
        }
        true
    }
}

fun EditText.onKeyboardDoneClicked(action: () -> Unit) = onKeyboardAction(EditorInfo.IME_ACTION_DONE, action)

fun EditText.onKeyboardSearchClicked(action: () -> Unit) = onKeyboardAction(EditorInfo.IME_ACTION_SEARCH, action)

/**
 * couldn't find better way to find the dialog attributes within the context
 */
fun Dialog.originContext(): Context = (((context as ContextThemeWrapper).baseContext) as ContextThemeWrapper).baseContext

fun playRingtoneSound(context: Context) {
    playSound(context, RingtoneManager.TYPE_RINGTONE)
}

fun playNotificationSound(context: Context) {
    playSound(context, RingtoneManager.TYPE_NOTIFICATION)
}

fun playSound(context: Context, type: Int) {
    val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Setting the mode changes the device-wide audio mode before each sound plays.
    am.mode = AudioManager.MODE_NORMAL

    // Each call creates and owns its own player, and only the listeners or the catch block release
    // it.
    val mediaPlayerForSound = MediaPlayer()
    val soundUri = RingtoneManager.getDefaultUri(type)

    try {
        mediaPlayerForSound.setDataSource(context, soundUri)
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerForSound.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        } else {
            mediaPlayerForSound.setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
        }
        // Any failure during setup or playback is swallowed, so the sound is simply not played.
        // The player is released when playback completes or fails.
        mediaPlayerForSound.setOnCompletionListener { it.release() }
        mediaPlayerForSound.setOnErrorListener { mp, _, _ -> mp.release(); true }
        mediaPlayerForSound.prepare()
        mediaPlayerForSound.start()
    } catch (e: Exception) {
        mediaPlayerForSound.release()
    }
}

/**
 * Call runnable on Runnable
 * @param r Logic to call
 * @param delay is the number of milliseconds to delay sending the Message. May be zero or negative.
 * @see android.os.Handler#postDelayed
 */
fun postDelay(r: () -> Unit, delay: Long = 1000) {
    // Handler() binds to the looper of the calling thread, so the caller must be on a thread that
    // has one, such as the main thread.
    Handler().postDelayed(r, delay)
}

fun Context.getTextToSpeechHelper(): TextToSpeechHelper? = (this as? TextToSpeechHolder)?.getTextToSpeechHelperInstance()

fun Context.appInForeground() : Boolean {
    val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list is treated as background.
    val runningAppProcess = activityManager.runningAppProcesses ?: return false
    if (runningAppProcess.isNotEmpty()) {
        // The result is true only when a process named after this package has foreground
        // importance.
        return runningAppProcess.any { it.processName == this.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
    }
    return false
}

/***
 * It is recommended using this method when trying to do a crucial
 * task using the UI (for example: sending file exam etc.)
 */
fun Context.blockUI() {
    (this as? Activity)?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/***
 * It is recommended using this method in order to disable the
 * blockade of the previous UI blocker (for example: after sent file exam successfully)
 */
fun Context.unblockUI() {
    (this as? Activity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * This reads the configuration's layout direction, not the view's own resolved layout direction.
 */
fun View.isRtl() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * @param animationEndHandler a lambda to be executed when the hide animation ends
 */
fun View.showForSeconds(seconds: Int = 5, duration: Int = 1, animationEndHandler : (() -> Unit)? = null) {
    // The view is made visible first so the next layout pass measures a real height to animate
    // from.
    visibility = View.VISIBLE
    viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself at once, so the collapse is scheduled only once per
            // call.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The height shrinks from the measured height to 0. With the defaults it starts after
            // 5 × 1000 = 5000 ms and lasts 1 × 1000 = 1000 ms.
            val anim = ValueAnimator.ofInt(height, 0)
            anim.duration = duration*1000L
            anim.startDelay = seconds*1000L
            anim.addUpdateListener { valueAnimator ->
                (valueAnimator?.animatedValue as? Int)?.let {
                    // The height is written straight into the layout params, so they stay at 0
                    // afterwards and a later show must restore the height itself.
                    layoutParams.height = it
                    requestLayout()
                }
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // After the collapse the view is set to GONE before the optional end handler
                    // runs.
                    visibility = View.GONE
                    animationEndHandler?.invoke()
                }
            })
            anim.start()
        }
    })
}

fun View.animateHeightShowHide(show: Boolean, durationMilliSeconds: Long, viewHeight: Int) {
    if (show) {
        // Only showing makes the view visible up front; hiding keeps it visible until the
        // animation ends.
        this.visibility = View.VISIBLE
    }

    viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            // If showing and the view already has the target height, nothing is animated.
            if (show && this@animateHeightShowHide.height == viewHeight) return
            // Hiding always starts from viewHeight rather than the current height, so the caller
            // must pass the expanded height in both directions.
            val anim = if(show) ValueAnimator.ofInt(0, viewHeight) else ValueAnimator.ofInt(viewHeight, 0)
            anim.duration = durationMilliSeconds
            anim.addUpdateListener { valueAnimator ->
                (valueAnimator?.animatedValue as? Int)?.let {
                    layoutParams.height = it
                    requestLayout()
                }
            }
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!show) {
                        this@animateHeightShowHide.visibility = View.GONE
                    }
                }
            })
            anim.start()
        }
    })
}

fun Menu.applyBranding(isAcademy: Boolean = false) {
    BrandingHelper.getInstance().applyBranding(this, isAcademy)
}

fun Context.getTintedDrawable(drawableRes: Int, color: Int): Drawable {
    val d = resources.getDrawable(drawableRes)
    // mutate() gives this drawable its own state, so the color filter does not tint other
    // drawables loaded from the same resource.
    d.mutate()
    d.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    return d
}

fun String.getHighlightedText(stringToHighlight: String): CharSequence {
    val fullText = this
    // Matches are drawn bold in the branding color when it exists, otherwise in the primary color.
    val highlightInt = BrandingHelper.getInstance().getColor("colorBranding") ?: TorbeVikApplication.instance.resources.getColor(R.color.colorPrimary)
    val whitespaces = stringToHighlight.length
    var startPosition = 0
    val indexList = mutableListOf<Int>()

    while (true) {
        // Both strings are lowercased with Locale.US, so matching ignores case without depending
        // on the device locale.
        val nextIndex = fullText.toLowerCase(Locale.US).indexOf(stringToHighlight.toLowerCase(Locale.US), startPosition)
        if (nextIndex == -1)
            break

        indexList.add(nextIndex)
        // The search resumes one character after each match, so overlapping matches are found:
        // "banana" with "ana" gives indices 1 and 3.
        startPosition = nextIndex + 1
    }

    return if (indexList.isNotEmpty()) {
        val spannable = SpannableString(fullText)
        indexList.forEach { r ->
            spannable.setSpan(TextAppearanceSpan(null, Typeface.BOLD, -1, if (highlightInt == 0xFFFFFF) null else ColorStateList.valueOf(highlightInt), null), r, r + whitespaces, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        spannable
    } else
        fullText
}

fun setHighlightedText(fullText: String, stringToHighlight: String, textView: TextView) {
    textView.text = fullText.getHighlightedText(stringToHighlight)
}

/**
 * @param timestamp - long
 * @return formatted date string
 */
fun localDateFormat(timestamp: Long): String{
    return try {
        // The pattern comes from the settings controller and the locale from the current
        // translations. Any failure is logged and falls back to the R.string.date_format pattern.
        SimpleDateFormat(TorbeVikApplication.instance.settingsController.dateTimeFormat, TorbeVikApplication.instance.currentTranslationsLocale())
                .format(timestamp)
    } catch (ex: Exception) {
        TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "localDateFormat FAIL", ex)
        SimpleDateFormat(TorbeVikApplication.instance.getString(R.string.date_format), TorbeVikApplication.instance.currentTranslationsLocale()).format(timestamp)
    }
}

fun localDateFormat(date: Date): String{
    return try {
        // Follows the same format and fallback path as the timestamp overload.
        SimpleDateFormat(TorbeVikApplication.instance.settingsController.dateTimeFormat, TorbeVikApplication.instance.currentTranslationsLocale())
                .format(date)
    } catch (ex: Exception) {
        TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "localDateFormat FAIL", ex)
        SimpleDateFormat(TorbeVikApplication.instance.getString(R.string.date_format), TorbeVikApplication.instance.currentTranslationsLocale()).format(date)
    }
}

fun getYearsBetweenDates(first: Date, second: Date): Int {
    val diff = first.time - second.time
    // The absolute difference is divided by the constant and truncated, so the order of the
    // arguments does not matter and partial years are dropped.
    val years = (Math.abs(diff) / 31557600000.0).toInt()
    return years
}

fun EditText.setTextMoveCursor(text: String?) {
    // Clearing the text and then appending leaves the cursor after the new text, and null simply
    // clears the field.
    setText("")
    append(text ?: "")
}

fun Float.toStringWithMaxFractions(maxFractionsCount: Int): String {
    // A negative count is treated as 0. String.format uses the default locale, so the separator
    // may be '.' or ','.
    val s = String.format("%.${if (maxFractionsCount >= 0) maxFractionsCount else 0}f", this)
    // For example, "1.50" gives "1.5", "2.00" gives "2", and "3.25" is unchanged. Text with no
    // separator, such as "10" from a count of 0, is returned as is, so its zeros are kept.
    var lastNonZeroDecimalPoint = if (s.contains(".") || s.contains(","))  {
        var decimalPoint = s.length - 1
        var result = -1
        // walk back over trailing zeros; drop the separator too when only zeros follow it
        loop@ while(decimalPoint >= 0) {
            when(s[decimalPoint]) {
                '0' -> result = decimalPoint
                '.',',' -> {
                    result = decimalPoint
                    break@loop
                }
                else -> break@loop
            }
            decimalPoint--
        }
        result
    } else
        -1
    return if (lastNonZeroDecimalPoint != -1)
        s.substring(0, lastNonZeroDecimalPoint)
    else
        s
}

fun EditText.afterTextChanged(afterTextChanged: (String)->Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes the string "null" through toString().
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun setEEGalleryItemIntoImageView(item: EEGalleryItem, iv: ImageView, centerInside: Boolean) {
    // Any pending Picasso load for this view is cancelled first, so an older request cannot
    // overwrite the image set here.
    Picasso.get().cancelRequest(iv)
    // An in-memory bitmap takes priority over the local file path, and the image is cleared when
    // neither is present.
    if (item.bitmap != null) {
        iv.setImageBitmap(item.bitmap)
    } else {
        if (item.localFileSrc.isNullOrEmpty()) {
            iv.setImageDrawable(null)
        } else {
            centerInside.let {
                if (it)
                    Picasso.get().load("file://${item.localFileSrc}").centerInside().fit().into(iv)
                else
                    Picasso.get().load("file://${item.localFileSrc}").centerCrop().fit().into(iv)
            }
        }
    }
}

fun Context.openLinkInExternalApp(url: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // The URL is decoded before parsing, so an encoded link is opened in its decoded form.
    intent.data = Uri.parse(Uri.decode(url))
    if (this !is Activity)
        // A non-Activity context needs NEW_TASK to start an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Activity.rateApplication() {
    val uri = Uri.parse("market://details?id=$packageName")
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
    } else {
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    }
    // The store intent is launched after 1000 ms on the calling thread's looper.
    postDelay({
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market: scheme, the store web page is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
        }
    }, 1000)
}

fun Activity.launchCallIntent(number: String) {
    // ACTION_DIAL only fills in the dialer and does not place the call.
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$number")
    startActivity(callIntent)
}

fun TextView.setTypeface(style: Int) {
    // The current typeface family is kept and only the style changes.
    setTypeface(typeface, style)
}

fun TextView.disableCopyAndPast() {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false stops the selection action mode from starting, so no copy or paste menu
        // appears.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}

fun View.rotate(degrees: Int) {
    // The rotation always starts at 0 and pivots on the view's center.
    val animate = RotateAnimation(
            0f, degrees.toFloat(),
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )
    // fillAfter keeps the view at the final angle after the animation ends.
    animate.fillAfter = true
    startAnimation(animate)
}

fun Context.validatePasswordInternally(password: String): String {
    // Each regex must match the whole password, because matches() requires a full match.
    val ok = password.matches(InputFilters.CONTAIN_UPPERCASE_AND_LOWERCASE_REGEX) &&
            password.matches(InputFilters.CONTAIN_NUMBERS) &&
            password.matches(InputFilters.MIN_LENGTH_REGEX(8))
    // An empty string means the password is valid; otherwise the localized error text is returned.
    return if (ok) "" else this.getString(R.string.ERROR_PASSWORD_VALIDATION_FAILED)
}

fun ivtvSetNeutral(imageView: ImageView, textView: TextView) {
    val colorSlateGrey = imageView.resources.getColor(R.color.colorSlateGrey)
    imageView.setImageResource(R.drawable.ic_transparent_24dp)
    // Clearing the tint list and mode removes any red or green tint left by ivtvSetError or
    // ivtvSetOk.
    imageView.imageTintList = null
    imageView.imageTintMode = null
    textView.setTextColor(colorSlateGrey)
}

fun ivtvSetError(imageView: ImageView, textView: TextView) {
    val colorRed = imageView.resources.getColor(R.color.colorRed)
    imageView.setImageResource(R.drawable.ic_close_black_24dp)
    imageView.imageTintList = ColorStateList.valueOf(colorRed)
    imageView.imageTintMode = PorterDuff.Mode.SRC_IN
    textView.setTextColor(colorRed)
}

fun ivtvSetOk(imageView: ImageView, textView: TextView) {
    val colorGreen = imageView.resources.getColor(R.color.colorGreen)
    imageView.setImageResource(R.drawable.ic_check_black_24dp)
    imageView.imageTintList = ColorStateList.valueOf(colorGreen)
    imageView.imageTintMode = PorterDuff.Mode.SRC_IN
    textView.setTextColor(colorGreen)
}

fun showProgress(dispatcher: IActionDispatcher) {
    // The dialog is dispatched on the UI thread of the current activity, and nothing happens when
    // there is no activity context.
    TorbeVikApplication.instance.contextProvider.getActivityContext()?.runOnUiThread {
        dispatcher.dispatchUrl(
            DialogUrlBuilder("tyto://general/progress") {
                title(LocalizationHelper.getNativeIdByResourceId(R.string.WAIT_LOADING).toString())
            }.prepare()
        )
    }
}

fun hideProgress(dispatcher: IActionDispatcher) {
    TorbeVikApplication.instance.contextProvider.getActivityContext()?.runOnUiThread {
        dispatcher.dispatchUrl(
            DialogUrlBuilder("tyto://general/dismiss") {
                // The dismiss request names the progress dialog URL, so it must match the one used
                // in showProgress.
                parameter("dialog_url", "tyto://general/progress")
            }.prepare()
        )
    }
}

fun Activity.showStatus(text: String, @DrawableRes icon: Int) {
    val statusView = StatusView(this)
    statusView.setText(text)
    statusView.setIcon(icon)
    val rootView = findViewById<ViewGroup>(android.R.id.content)
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the status bar spans the width and sits at
    // the top of the content frame.
    val lp = FrameLayout.LayoutParams(-1, -2)
    lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    rootView.addView(statusView, lp)
    // With the default timings of showForSeconds, the view collapses after 5 s and is then removed
    // from the content frame.
    statusView.showForSeconds {
        rootView.removeView(statusView)
    }
}

fun focusFirstWithError(vararg textInputLayout: TextInputLayout) {
    // Layouts are checked in argument order, and only the first one with a non-null error receives
    // focus.
    for (i in textInputLayout) {
        if (i.error != null) {
            i.requestFocus()
            break
        }
    }
}

fun ViewPropertyAnimator.onAnimationEnd(callback: (Animator) -> Unit) {
    val animator = this
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // The listener clears itself because the view's property animator is reused, so the
            // callback does not fire again for later animations.
            animator.setListener(null)
            callback(animation)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}

fun View.animateAlpha(value: Float, startVisibility: Int? = null, endVisibility: Int? = null) {
    // Any running view Animation, such as one started by rotate, is cancelled before the fade
    // begins.
    this.animation?.cancel()
    startVisibility?.apply { visibility = this }
    animate().apply {
        interpolator = LinearInterpolator()
        duration = 500L
        alpha(value)
        // The end visibility is applied only when the alpha animation finishes.
        onAnimationEnd { endVisibility?.apply { visibility = this } }
        start()
    }
}

fun View.fadeIn(startVisibility: Int? = View.VISIBLE, endVisibility: Int? = View.VISIBLE) = animateAlpha(1.0f, startVisibility, endVisibility)

/**
 * With the defaults, the view starts visible, fades to alpha 0 over 500 ms, and ends INVISIBLE, so
 * it keeps its layout space.
 */
fun View.fadeOut(startVisibility: Int? = View.VISIBLE, endVisibility: Int? = View.INVISIBLE) = animateAlpha(0.0f, startVisibility, endVisibility)
