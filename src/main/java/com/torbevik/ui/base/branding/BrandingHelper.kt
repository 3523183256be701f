/*
 * Themes an Android UI at runtime from a stored branding profile. It reads the branding,
 * background and header colors once and derives darker and translucent variants into a name-keyed
 * color map. It then walks view trees and applies those colors to views whose string tag carries a
 * small key.value grammar. The lazy setup is retried on each guarded entry point until it
 * succeeds; while it fails, only fonts and the logo are handled. The status bar, toolbars, action
 * bars, menus and drawer toggles each have their own entry point. Several widget parts are reached
 * through reflection on private framework fields, and failures there are logged as warnings and
 * otherwise ignored.
 */
package com.torbevik.ui.base.branding

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.IStatusBarMode
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.widget.ImeSupportEditText
import com.torbevik.ui.widget.clearable_edittext.ClearableEditText
import com.torbevik.utils.getColorCompat
import java.lang.reflect.Field
import javax.inject.Inject

/**
 * Usually obtained through the companion's getInstance, which caches one object. Constructing it
 * performs dependency injection, so construction needs the application component to exist already.
 */
class BrandingHelper {

    @Inject lateinit var brandingDataStore: IBrandingDataStore
    /**
     * Injected context used for resources in toolbar, menu and action bar branding; view-level
     * work uses each view's own context instead.
     */
    @Inject lateinit var context: Context

    /**
     * Set only from the result of initBrandingHelper. While it is false, every guarded entry point
     * retries the setup, so a profile that becomes available later is picked up on the next call.
     */
    private var isSuccessfullyInited = false
    /**
     * Color values keyed by the companion's COLOR_ names; view tags refer to colors by these same
     * strings. Before a successful setup, only COLOR_TYTO_DARK is present.
     */
    private val colors: HashMap<String, Int> = hashMapOf()

    init {
        // Injection must come first, because the context read on the next statement is a lateinit
        // field and would throw if accessed before assignment.
        TorbeVikApplication.appComponent.plus().inject(this)

        // Stored unconditionally, so the dark text color is available even when no branding
        // profile exists.
        colors[COLOR_TYTO_DARK] = context.resources.getColor(R.color.colorGunMetal)
    }

    /**
     * Returns true after filling the color map; returning false leaves the map as it was. Each
     * unset color falls back to an app resource, and the header falls back to the chosen branding
     * color. Example: a custom branding color with background and header unset gives background =
     * colorLightGray and header = branding color, and the dark branding variant is that color at
     * 0.75 brightness.
     */
    private fun initBrandingHelper(): Boolean {
        val brandingInfo = brandingDataStore.getBrandingInfo()

        if (brandingInfo == null) {
            return false
        }
        // If both branding color and background color are not set - do not manipulate the interface
        if (0xFFFFFF == brandingInfo.getBrandingColor() && 0xFFFFFF == brandingInfo.getBackgroundColor()) {
            return false
        }

        val headerColor: Int
        val brandingColor: Int
        val backgroundColor: Int

        brandingColor = if (0xFFFFFF != brandingInfo.getBrandingColor()) {
            brandingInfo.getBrandingColor()
        } else {
            TorbeVikApplication.getInstance().getColorCompat(R.color.colorPrimary)
        }

        backgroundColor = if (0xFFFFFF != brandingInfo.getBackgroundColor()) {
            brandingInfo.getBackgroundColor()
        } else {
            TorbeVikApplication.getInstance().getColorCompat(R.color.colorLightGray)
        }

        // This check runs after the branding fallback, so an unset header inherits whichever
        // branding color won, custom or primary.
        headerColor = if (0xFFFFFF != brandingInfo.getHeaderColor()) {
            brandingInfo.getHeaderColor()
        } else {
            brandingColor
        }

        colors[COLOR_BRANDING] = brandingColor
        colors[COLOR_BACKGROUND] = backgroundColor
        colors[COLOR_BRANDING_HEADER] = headerColor

        // Darker variants scale only the HSV brightness. The dark branding variant is derived from
        // the header color, not from the raw branding color.
        colors[COLOR_BACKGROUND_DARK] = getDarkerColorVersion(backgroundColor, 0.8f)
        colors[COLOR_BRANDING_DARK] = getDarkerColorVersion(headerColor, 0.75f)
        // Same red, green and blue as the branding color, with the alpha replaced by 0xAB.
        colors[COLOR_BRANDING_SECONDARY] = getColorWithAlpha(0xAB, brandingColor)
        colors[COLOR_TEXT_PRIMARY_INVERSE] = 0xFFFFFFFF.toInt()
        // Reads back the value stored just above, so the !! cannot fail here; this line must stay
        // after the inverse color assignment.
        colors[COLOR_TEXT_PRIMARY_INVERSE_DISABLED] =
            getColorWithAlpha(0xAB, colors[COLOR_TEXT_PRIMARY_INVERSE]!!)
        return true
    }

    /**
     * Keeps the red, green and blue of baseColor and replaces its alpha entirely; for example,
     * alpha 0xAB on 0xFF112233 gives 0xAB112233.
     */
    private fun getColorWithAlpha(alpha: Int, baseColor: Int): Int {
        val red = Color.red(baseColor)
        val green = Color.green(baseColor)
        val blue = Color.blue(baseColor)
        return Color.argb(alpha, red, green, blue)

    }

    /**
     * Triggers the lazy setup as a side effect, but the result depends only on the stored logo
     * preference, not on whether setup succeeded.
     */
    fun isBrandingLogoEnabled(): Boolean {
        if (!isSuccessfullyInited) {
            isSuccessfullyInited = initBrandingHelper()
        }
        return brandingDataStore.getPrefBrandingLogoEnabled()
    }

    /**
     * Reads the map directly without triggering setup. Returns true when no branding color is
     * stored yet, and otherwise when the stored value differs from 0xFFFFFF, the marker used for
     * an unset color.
     */
    fun isBrandingColorEnabled(): Boolean {
        val brandingValue: Int? = colors[COLOR_BRANDING]
        return brandingValue == null || brandingValue != 0xFFFFFF
    }

    /**
     * True only when a branding color is stored and differs from colorPrimary; a missing entry
     * gives false, unlike isBrandingColorEnabled. Example: if the profile's branding color was
     * unset, setup stored colorPrimary as the fallback, so this returns false.
     */
    fun isBrandingColorEnabledAndNotPrimary(): Boolean {
        val brandingValue: Int? = colors[COLOR_BRANDING]

        if (brandingValue == null || brandingValue != 0xFFFFFF) {
            val brandingValueNotNull = colors[COLOR_BRANDING]

            if (brandingValueNotNull != null) {
                val primaryColor =
                    TorbeVikApplication.getInstance().getColorCompat(R.color.colorPrimary)
                if (brandingValueNotNull != primaryColor) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Applies the same rule as isBrandingColorEnabled to the background entry.
     */
    fun isBrandingBakgroundColorEnabled(): Boolean {
        val brandingBackgroundValue: Int? = colors[COLOR_BACKGROUND]
        return brandingBackgroundValue == null || brandingBackgroundValue != 0xFFFFFF
    }

    /**
     * Returns null for any name not in the map, which before a successful setup means every name
     * except COLOR_TYTO_DARK.
     */
    fun getColor(name: String): Int? {
        if (!isSuccessfullyInited) {
            isSuccessfullyInited = initBrandingHelper()
        }

        return colors[name]
    }

    /**
     * Order matters: setup runs first so the status bar can use the dark branding color, then the
     * window is configured, then the support action bar, and finally the content tree. If setup
     * failed, the content tree only gets font and logo handling.
     */
    fun applyBranding(activity: Activity) {
        if (!isSuccessfullyInited) {
            isSuccessfullyInited = initBrandingHelper()
        }

        // Only the activity's content frame is walked; the support action bar is branded
        // separately below.
        var contentView: View? = activity.window.decorView.findViewById(android.R.id.content)
        applyBrandingToWindow(activity)

        (activity as? AppCompatActivity)?.supportActionBar?.let {
            applyBranding(it)
        }

        if (!isSuccessfullyInited) {
            if (contentView != null) {
                findAllViewsAndApplyCustomizationOutsideOfBranding(contentView)
            }
        } else {
            contentView?.let {
                applyBranding(it)
            }
        }
    }

    /**
     * Entry point for any subtree. After a successful setup it walks all views and applies
     * tag-driven branding; otherwise it applies only fonts and the logo.
     */
    fun applyBranding(view: View) {
        if (!isSuccessfullyInited) {
            isSuccessfullyInited = initBrandingHelper()
        }
        if (!isSuccessfullyInited) {
            findAllViewsAndApplyCustomizationOutsideOfBranding(view)
        } else {
            // The list only gathers tagged views; branding itself is applied to every visited view
            // through applyBrandingByTagInfo.
            findAllViewsAndApplyBranding(view, arrayListOf(), true)
        }
    }

    /**
     * Triggers setup through getColor and falls back to colorPrimary when no branding color is
     * stored.
     */
    fun getBrandingOrPrimaryColor(context: Context) =
        getColor(COLOR_BRANDING) ?: context.resources.getColor(R.color.colorPrimary)

    /**
     * COLOR_TYTO_DARK is always in the map after construction, so the fallback only guards against
     * a missing entry.
     */
    fun getTytoDarkColor(context: Context) =
        getColor(COLOR_TYTO_DARK) ?: context.resources.getColor(R.color.colorGunMetal)

    /**
     * A non-academy toolbar keeps its own background, and its title and menu get the dark color.
     * An academy toolbar, recognised by a tag containing academyToolbarBranding, gets the branding
     * or primary background plus a white title, navigation icon and menu.
     */
    fun applyBranding(toolbar: Toolbar) {
        // Check if the toolbar is an academy toolbar, use White as text color in this case.
        val isAcademy = toolbar.tag?.toString()?.contains("academyToolbarBranding") == true
        val tint = if (!isAcademy) getTytoDarkColor(context)
                   else context.resources.getColor(android.R.color.white)
        val background = getBrandingOrPrimaryColor(context)

        if (isAcademy) {
            toolbar.setBackgroundColor(background)
        }
        toolbar.setTitleTextColor(tint)
        if (isAcademy) {
            toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
        }

        // Apply to all menu items in the toolbar
        val menu = toolbar.menu
        // Passing isAcademy keeps the menu tint consistent with the title tint chosen above.
        applyBranding(menu, isAcademy)
    }

    /**
     * For each item, tints the icon, brands the action view as a normal subtree, and replaces a
     * non-empty title with a colored span. Items without an icon, action view or title skip that
     * part.
     */
    fun applyBranding(menu: Menu, isAcademy: Boolean = false) {

        val tint = if (!isAcademy) getTytoDarkColor(context)
                   else context.resources.getColor(android.R.color.white)

        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // brandDrawable mutates the icon first, so other users of the same icon resource keep
            // their own color.
            item?.icon?.let { icon -> brandDrawable(icon, tint) }

            item?.actionView?.let {
                applyBranding(it)
            }

            val title = item?.title
            if (!title.isNullOrEmpty()) {
                // The span runs from index 0 to the title length, so every character takes the
                // tint.
                val spannableTitle = SpannableString(title)
                spannableTitle.setSpan(
                    ForegroundColorSpan(tint),
                    0,
                    spannableTitle.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                item?.title = spannableTitle
            }
        }
    }

    /**
     * Colors here do not depend on setup success, because the arrow uses COLOR_TYTO_DARK, which is
     * stored at construction.
     */
    fun applyBranding(actionBar: ActionBar) {
        val tytoDarkColor = getTytoDarkColor(context)
        // Tint the up arrow and use a white background

        val upArrow = context.getDrawable( R.drawable.ic_arrow_back_white_24dp)
        // If loading returns null, no tint is applied and null is passed to the action bar as the
        // indicator.
        upArrow?.let { brandDrawable(it, tytoDarkColor) }
        actionBar.setHomeAsUpIndicator(upArrow)

        actionBar.setBackgroundDrawable(context.getDrawable(R.color.colorWhite))

    }

    fun applyBranding(toggle: ActionBarDrawerToggle) {
        val tytoDarkColor = getTytoDarkColor(context)
        // Colors the toggle's drawer arrow drawable with COLOR_TYTO_DARK.
        val menuIconDrawable = toggle.drawerArrowDrawable
        menuIconDrawable.color = tytoDarkColor
    }

    /**
     * Keeps hue and saturation and multiplies the HSV value by darkening; for example, a value of
     * 1.0 with darkening 0.8 ends at 0.8. The single-argument HSVToColor returns a fully opaque
     * color, so any alpha in rawColor is dropped.
     */
    fun getDarkerColorVersion(rawColor: Int, darkening: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(rawColor, hsv)
        hsv[2] *= darkening
        return Color.HSVToColor(hsv)
    }

    /**
     * Mutates before setting the filter, so drawables loaded from the same resource elsewhere do
     * not share the tint. SRC_IN paints the color wherever the drawable is opaque. Returns the
     * same instance, which allows chaining.
     */
    fun brandDrawable(drawable: Drawable, color: Int): Drawable {
        drawable.mutate()
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        return drawable
    }

    /**
     * Activities implementing IStatusBarMode choose their own status bar mode; all others get
     * BRANDED.
     */
    private fun applyBrandingToWindow(activity: Activity) {
        var statusBarColor = StatusBarMode.BRANDED

        if (activity is IStatusBarMode) {
            statusBarColor = activity.statusBarColor()
        }

        val window = activity.window
        configureStatusBar(window, statusBarColor)
    }

    /**
     * Clearing the translucent flag and enabling system bar backgrounds lets the statusBarColor
     * assignment take effect. From API 23, the light status bar flag darkens icons on white or
     * transparent bars. Assigning systemUiVisibility replaces all other flags previously set on
     * the decor view.
     */
    fun configureStatusBar(window: Window, mode: StatusBarMode) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getStatusBarColor(mode)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window.decorView
            if (mode == StatusBarMode.WHITE || mode == StatusBarMode.TRANSPARENT) {
                decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility = 0
            }
        }
    }

    private fun getStatusBarColor(statusBarColor: StatusBarMode): Int {
        var modeUsed = statusBarColor
        // Below SDK 23 the status bar is always branded
        if (Build.VERSION.SDK_INT < 23) {
            modeUsed = StatusBarMode.BRANDED
        }

        val color: Int = when (modeUsed) {
            StatusBarMode.BRANDED -> {
                // The dark branding color exists only after a successful setup; otherwise
                // colorPrimaryDark is used.
                if (colors[COLOR_BRANDING_DARK] != null && isBrandingColorEnabled()) {
                    colors[COLOR_BRANDING_DARK]!!
                } else {
                    TorbeVikApplication.getInstance().getColorCompat(R.color.colorPrimaryDark)
                }
            }
            StatusBarMode.WHITE -> {
                Color.WHITE
            }
            StatusBarMode.BLACK -> {
                Color.BLACK
            }
            else -> {
                // Reached by every mode not listed above, including TRANSPARENT.
                TorbeVikApplication.getInstance().getColorCompat(R.color.transparent)
            }
        }

        return color
    }

    /**
     * Depth-first walk over the view tree, so recursion depth equals tree depth. With mustHaveTag
     * true, only views with a non-null tag are added to viewList.
     */
    private fun findAllViewsAndApplyBranding(
        view: View,
        viewList: ArrayList<View>,
        mustHaveTag: Boolean = false
    ) {
        if (mustHaveTag) {
            if (view.tag != null) {
                viewList.add(view)
            }
        } else {
            viewList.add(view)
        }
        // Called for every view, tagged or not; applyBrandingByTagInfo returns early on views
        // without a string tag.
        applyBrandingByTagInfo(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child?.let {
                    findAllViewsAndApplyBranding(it, viewList, mustHaveTag)
                }
            }
        }
    }

    /**
     * Walk used when setup failed: it handles only the TextInputLayout font and the logo's
     * visibility and source, and applies no colors.
     */
    private fun findAllViewsAndApplyCustomizationOutsideOfBranding(
        view: View
    ) {
        checkFont(view)
        checkBrandingLogo(view)

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                child?.let {
                    findAllViewsAndApplyCustomizationOutsideOfBranding(it)
                }
            }
        }
    }

    /**
     * For any view with a string tag, runs font, RecyclerView and ScrollView handling even when
     * branding keys are absent, and only then parses the tag. Both key checks are substring tests,
     * so a tag containing brandingEnd also passes the branding test.
     */
    private fun applyBrandingByTagInfo(view: View) {
        var tag = view.tag
        if (tag == null || tag !is String) {
            return
        }
        checkFont(view)
        checkRecyclerViews(view)
        checkScrollViews(view)

        if (tag.contains(KEY_BRANDING) && tag.contains(KEY_BRANDING_END)) {
            applyBrandingToView(view, parseTag(tag))
        }
    }

    /**
     * Handles only two tag entries, visibility.isBrandingLogoEnabled and src.brandingLogo. Every
     * other key or value is ignored, so no colors are applied on this path.
     */
    private fun checkBrandingLogo(view: View) {
        var tag = view.tag
        if (tag == null || tag !is String) {
            return
        }

        if (tag.contains(KEY_BRANDING) && tag.contains(KEY_BRANDING_END)) {
            val params = parseTag(tag)
            for (param in params) {
                when (param.key) {
                    "visibility" -> {
                        if (param.value == "isBrandingLogoEnabled") {
                            setVisibility(view, param.value)
                        }
                    }
                    "src" -> {
                        if (param.value == "brandingLogo") {
                            setDrawable(view, param.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only TextInputLayout is handled. The font is loaded from resources on each call and may be
     * null, and the typeface setter receives it as it is.
     */
    private fun checkFont(view: View) {
        if (view is TextInputLayout) {
            val wigrumRegFont: Typeface? = ResourcesCompat.getFont(
                TorbeVikApplication.getInstance(),
                R.font.wigrum_regular
            )
            view.typeface = wigrumRegFont
        }
    }

    /**
     * From API 23, and only with branding enabled, installs a factory that creates edge effects in
     * the branding color. The color is captured at this call, so a later change of branding does
     * not reach this RecyclerView until the method runs again.
     */
    fun checkRecyclerViews(view: View) {
        if (view !is RecyclerView) { return }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isBrandingColorEnabled()) { return }
            getColor(COLOR_BRANDING)?.let { brColor ->
                view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                        return EdgeEffect(view.context).apply {
                            setColor(brColor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the private top and bottom glow effects through reflection. Both field lookups run
     * before any assignment, so a missing field leaves the view unchanged; exceptions are logged
     * as warnings.
     */
    fun checkScrollViews(view: View) {
        if (view !is ScrollView) { return }

        if (!isBrandingColorEnabled()) { return }
        getColor(COLOR_BRANDING)?.let { color ->
            val topGlow = EdgeEffect(view.context)
            val bottomGlow = EdgeEffect(view.context)
            topGlow.color = color
            bottomGlow.color = color
            try {
                val topEdgeKey = "mEdgeGlowTop"
                val bottomEdgeKey = "mEdgeGlowBottom"
                val topEdge: Field = ScrollView::class.java.getDeclaredField(topEdgeKey)
                val bottomEdge: Field = ScrollView::class.java.getDeclaredField(bottomEdgeKey)
                topEdge.isAccessible = true
                bottomEdge.isAccessible = true
                topEdge[view] = topGlow
                bottomEdge[view] = bottomGlow
            } catch (e: Exception) {
                TytoLogger.w(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "BrandingHelper.kt:checkScrollViews() failed with exception:", e.message
                )
            }
        }
    }
    /**
     * Uses the same reflection approach as checkScrollViews, applied to the pager's left and right
     * edge effects.
     */
    fun checkViewPager(view: View) {
        if (view !is ViewPager) { return }

        if (!isBrandingColorEnabled()) { return }
        getColor(COLOR_BRANDING)?.let { color ->
            try {
                val leftEdgeKey = "mLeftEdge"
                val rightEdgeKey = "mRightEdge"
                val leftEdge: Field = ViewPager::class.java.getDeclaredField(leftEdgeKey)
                val rightEdge: Field = ViewPager::class.java.getDeclaredField(rightEdgeKey)
                leftEdge.isAccessible = true
                rightEdge.isAccessible = true

                val leftEdgeValue = EdgeEffect(view.context)
                leftEdgeValue.color = color
                leftEdge.set(view, leftEdgeValue)

                val rightEdgeValue = EdgeEffect(view.context)
                rightEdgeValue.color = color
                rightEdge.set(view, rightEdgeValue)
            } catch (e: Exception) {
                TytoLogger.w(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "BrandingHelper.kt:checkViewPager() failed with exception:",
                    e.message
                )
            }
        }
    }

    /**
     * Splits the tag on '_' into statements, then splits each statement at its first '.' into key
     * and value. Example: branding.ClearableEditText_drawablesTint.colorBranding_brandingEnd gives
     * branding=ClearableEditText and drawablesTint=colorBranding, while brandingEnd has no '.' and
     * is dropped. A value may contain further dots, and a repeated key keeps its last value.
     */
    private fun parseTag(tag: String): HashMap<String, String> {
        val tagInfo = hashMapOf<String, String>()
        val statements = tag.split(PAIRS_DELIMITER)
        for (statement in statements) {
            val delimiterIndex: Int = statement.indexOf(PAIR_DELIMITER)
            // If the key or the delimiter is missing, skip the statement.
            if (delimiterIndex <= 0) {
                continue
            }

            val key = statement.substring(0, delimiterIndex)
            val value = statement.substring(delimiterIndex + 1)

            tagInfo[key] = value
        }
        return tagInfo
    }

    /**
     * Parameters come from a HashMap, so their order is unspecified, and two entries touching the
     * same property have no defined winner. Most keys look up their value as a color name and do
     * nothing when the name is unknown; visibility, src and buttonTextColorList take the raw
     * value.
     */
    private fun applyBrandingToView(view: View, params: Map<String, String>) {
        for (param in params) {
            // Skips entries naming branding colors when branding is disabled, and entries naming
            // background colors when the background is disabled. Since && binds tighter than ||,
            // these are two independent cases.
            if (!isBrandingColorEnabled() && (param.value == COLOR_BRANDING ||
                        param.value == COLOR_BRANDING_DARK ||
                        param.value == COLOR_BRANDING_SECONDARY) ||
                !isBrandingBakgroundColorEnabled() && (param.value == COLOR_BACKGROUND ||
                        param.value == COLOR_BACKGROUND_DARK)
            ) {
                continue
            }
            // The value of the branding entry names the target widget type; only drawablesTint
            // uses it.
            val type = params[KEY_BRANDING]

            when (param.key) {
                "visibility" -> {
                    setVisibility(view, param.value)
                }
                "backgroundColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        view.setBackgroundColor(colorCode)
                    }
                }
                "backgroundTint" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setBackgroundTint(view, colorCode)
                    }
                }
                "backgroundTintFull" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setBackgroundTint(view, colorCode, true)
                    }
                }
                "textColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTextColor(view, colorCode)
                    }
                }
                "textColorHint" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTextColorHint(view, colorCode)
                    }
                }
                "textColorHintFull" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTextColorHint(view, colorCode, true)
                    }
                }
                "textSelectionCursorBubbleColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTextSelectionCursorBubbleColor(view, colorCode)
                    }
                }
                "src" -> {
                    setDrawable(view, param.value)
                }
                "tint" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTint(view, colorCode)
                    }
                }
                "drawablesTint" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setDrawablesTint(view, type, colorCode)
                    }
                }
                "buttonTextColorList" -> {
                    setButtonTextColorStateList(view, param.value)
                }
                "checkedColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setCheckedColor(view, colorCode)
                    }
                }
                "tabSelectedTextColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setSelectedTabTextColor(view, colorCode)
                    }
                }
                "tabIndicatorColor" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setTabIndicatorColor(view, colorCode)
                    }
                }
                "passwordToggleTint" -> {
                    val colorCode = colors[param.value]
                    if (colorCode != null) {
                        setPasswordToggleHint(view, colorCode)
                    }
                }
                else -> {
                    // The "branding" key is only the declaration, nothing to apply for it
                    if (param.key != KEY_BRANDING) {
                        // Unknown keys are logged as errors, and the remaining entries are still
                        // applied.
                        TytoLogger.e(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "BrandingHelper.kt:applyBrandingToView() No implementation for ${param.key}._ branding found"
                        )
                    }
                }
            }
        }
    }

    /**
     * Keeps the existing normal text color and replaces only the selected color. If the layout has
     * no text colors, normal text becomes 0, which is fully transparent.
     */
    private fun setSelectedTabTextColor(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }

        if (view is TabLayout) {
            val originalTextColors = view.tabTextColors
            view.setTabTextColors(
                originalTextColors?.defaultColor ?: 0, colorCode)
        }
    }

    private fun setTabIndicatorColor(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }

        if (view is TabLayout) {
            view.setSelectedTabIndicatorColor(colorCode)
        }
    }

    private fun setTextColor(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }
        if (view is TextView) {
            view.setTextColor(colorCode)
        }
    }

    /**
     * TextInputLayout takes a ColorStateList for its default hint, while plain TextViews take the
     * color directly.
     */
    private fun setTextColorHint(view: View, colorCode: Int, tintDefaultColor: Boolean = false) {
        if (0xFFFFFF == colorCode) {
            return
        }
        if (view is TextInputLayout) {
            view.defaultHintTextColor = ColorStateList.valueOf(colorCode)
        } else if (view is TextView) {
            view.setHintTextColor(colorCode)
        }
    }

    /**
     * Edit texts get separate focused and unfocused colors: focused uses color, and unfocused uses
     * branding_color_primary_dark unless tintDefaultColor makes both the same. ColorStateList
     * picks the first matching row, so the focused row must stay first. TextInputEditText is
     * itself an EditText, so its check must come before the EditText branch. ImeSupportEditText is
     * cast to AppCompatEditText, so it must extend that class.
     */
    fun setBackgroundTint(view: View, color: Int, tintDefaultColor: Boolean = false) {
        if (0xFFFFFF == color) {
            return
        }
        if (view is TextInputEditText || view is ImeSupportEditText) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val replacementColor = if (tintDefaultColor) {
                color
            } else {
                view.context.resources.getColor(R.color.branding_color_primary_dark)
            }

            val colors = intArrayOf(color, replacementColor)
            (view as AppCompatEditText).supportBackgroundTintList =
                ColorStateList(states, colors)
        } else if (view is EditText) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val replacementColor = if (tintDefaultColor) {
                color
            } else {
                view.context.resources.getColor(R.color.branding_color_primary_dark)
            }

            val colors = intArrayOf(color, replacementColor)
            view.backgroundTintList =
                ColorStateList(states, colors)
        } else if (view is Button) {
            // Buttons are tinted through a color filter on their background drawable object rather
            // than through a tint list.
            view.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } else {
            view.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * Clears the image tint list and sets CLEAR as the tint mode; any earlier mode is not
     * restored.
     */
    fun removeTint(view: ImageView) {
        view.imageTintList = null
        view.imageTintMode = PorterDuff.Mode.CLEAR
    }

    /**
     * The checks are separate ifs rather than else-ifs, so a view matching several types gets
     * every matching treatment. A SeekBar, being a ProgressBar, gets both thumb and progress tint.
     */
    fun setTint(view: View, color: Int) {
        if (0xFFFFFF == color) {
            return
        }
        if (view is ImageView) {
            view.imageTintList = ColorStateList.valueOf(color)
            view.imageTintMode = PorterDuff.Mode.SRC_IN
        }
        if (view is SeekBar) {
            view.thumbTintList = ColorStateList.valueOf(color)
            view.thumbTintMode = PorterDuff.Mode.SRC_IN
        }
        if (view is ProgressBar) {
            view.progressTintList = ColorStateList.valueOf(color)
            view.progressTintMode = PorterDuff.Mode.SRC_IN
            view.indeterminateTintList =
                ColorStateList.valueOf(color)
            view.indeterminateTintMode = PorterDuff.Mode.SRC_IN
        }

        // Below API 23, switches keep their default colors. From API 23, the unchecked thumb and
        // track use darker_gray and the checked ones use the branding color.
        if (view is Switch) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                val colors = intArrayOf(
                    view.context.resources
                        .getColor(android.R.color.darker_gray), color
                )
                view.thumbTintList = ColorStateList(states, colors)
                view.trackTintList = ColorStateList(states, colors)
            }
        }
    }

    /**
     * Two independent reflection blocks: the first tints the selection handles and the second
     * tints the text cursor, and a failure in one is logged without stopping the other. Each
     * handle drawable is loaded from the resource id the TextView holds and stored into its editor
     * object. A TextView without an editor throws when the field is looked up on the null editor,
     * and that exception is caught.
     */
    private fun setTextSelectionCursorBubbleColor(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }
        if (view !is TextView) return
        // Tint the text selection handles through the hidden editor fields
        try {
            val selectHandleFieldName = "mTextSelectHandleRes"
            val selectHandleLeftFieldName = "mTextSelectHandleLeftRes"
            val selectHandleRightFieldName = "mTextSelectHandleRightRes"
            val selectHandle = TextView::class.java.getDeclaredField(selectHandleFieldName)
            val selectHandleLeft = TextView::class.java.getDeclaredField(selectHandleLeftFieldName)
            val selectHandleRight = TextView::class.java.getDeclaredField(selectHandleRightFieldName)
            selectHandle.isAccessible = true
            selectHandleLeft.isAccessible = true
            selectHandleRight.isAccessible = true
            val handleId = selectHandle.getInt(view)
            val handleLeftId = selectHandleLeft.getInt(view)
            val handleRightId = selectHandleRight.getInt(view)
            val editorFieldName = "mEditor"
            val editor = TextView::class.java.getDeclaredField(editorFieldName)
            editor.isAccessible = true
            var editorObj = editor[view]
            val draHandleObj = ContextCompat.getDrawable(view.context, handleId)!!
            val draHandleLeftObj = ContextCompat.getDrawable(view.context, handleLeftId)!!
            val draHandleRightObj = ContextCompat.getDrawable(view.context, handleRightId)!!
            draHandleObj.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
            draHandleLeftObj.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
            draHandleRightObj.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
            val draHandleLeftFieldName = "mSelectHandleLeft"
            val draHandleRightFieldName = "mSelectHandleRight"
            val draHandleCenterFieldName = "mSelectHandleCenter"
            val draHandleLeft = editorObj.javaClass.getDeclaredField(draHandleLeftFieldName)
            val draHandleRight = editorObj.javaClass.getDeclaredField(draHandleRightFieldName)
            val draHandleCenter = editorObj.javaClass.getDeclaredField(draHandleCenterFieldName)
            draHandleLeft.isAccessible = true
            draHandleRight.isAccessible = true
            draHandleCenter.isAccessible = true
            draHandleLeft[editorObj] = draHandleLeftObj
            draHandleRight[editorObj] = draHandleRightObj
            draHandleCenter[editorObj] = draHandleObj
        } catch (e: Exception) {
            TytoLogger.w(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "BrandingHelper.kt:setTextSelectionCursorBubbleColor() failed with exception:", e.message
            )
        }

        // Tint the text cursor drawables
        try {
            val editorObject = TextView::class.java.getDeclaredField("mEditor")
            editorObject.isAccessible = true
            val editor = editorObject[view]
            val textSelectionCursorDrawableFieldName = "mCursorDrawableRes"
            val textSelectionCursorDrawableField =
                TextView::class.java.getDeclaredField(textSelectionCursorDrawableFieldName)
            textSelectionCursorDrawableField.isAccessible = true
            val textSelectionCursorDrawableId = textSelectionCursorDrawableField.getInt(view)
            val textSelectionCursorDrawableFieldEditorName = "mCursorDrawable"
            val textSelectionCursorDrawableFieldEditorField: Field =
                editor.javaClass.getDeclaredField(textSelectionCursorDrawableFieldEditorName)
            textSelectionCursorDrawableFieldEditorField.isAccessible = true
            // Two separately loaded and tinted copies of the cursor drawable are stored as an
            // array in the editor field.
            val drawables = arrayOf(
                view.context.getDrawable(textSelectionCursorDrawableId),
                view.context.getDrawable(textSelectionCursorDrawableId)
            )
            drawables[0]!!.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
            drawables[1]!!.setColorFilter(colorCode, PorterDuff.Mode.SRC_IN)
            textSelectionCursorDrawableFieldEditorField[editor] = drawables
        } catch (e: java.lang.Exception) {
            TytoLogger.w(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "BrandingHelper.kt:setTextSelectionCursorBubbleColor() failed with exception:", e.message
            )
        }
    }

    /**
     * Handles only the ColorStateListLoginButton value on a Button. Enabled text uses the inverse
     * color, and disabled text uses the same color with alpha 0xAB.
     */
    private fun setButtonTextColorStateList(view: View, param: String) {
        if (view is Button && param == "ColorStateListLoginButton") {
            if (colors[COLOR_TEXT_PRIMARY_INVERSE] != null &&
                colors[COLOR_TEXT_PRIMARY_INVERSE_DISABLED] != null
            ) {
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_enabled)
                )
                // This local array shadows the colors field, which is why the field is read
                // explicitly as this.colors.
                val colors = intArrayOf(
                    this.colors[COLOR_TEXT_PRIMARY_INVERSE]!!,
                    this.colors[COLOR_TEXT_PRIMARY_INVERSE_DISABLED]!!
                )
                view.setTextColor(
                    ColorStateList(states, colors)
                )
            }
        }
    }

    /**
     * Does nothing unless the view is an ImageView, the value is brandingLogo and the logo
     * preference is on. The bitmap arrives through a listener, so the image is set only when the
     * data store calls onComplete; a failed load is logged and leaves the current image in place.
     */
    private fun setDrawable(view: View, param: String) {
        if (view is ImageView && param == "brandingLogo") {
            if (!brandingDataStore.getPrefBrandingLogoEnabled()) {
                return
            }
            brandingDataStore.getLogoBitmap(object :
                BrandingDataStore.FileBitmapListener {
                override fun onComplete(isSuccessful: Boolean, bitmap: Bitmap?) {
                    if (isSuccessful) {
                        view.setImageBitmap(bitmap)
                    } else {
                        TytoLogger.e(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "BrandingHelper.kt:setDrawable() Failed to retrieve branding logo bitmap"
                        )
                    }
                }
            })
        }
    }

    /**
     * Requires both the tag's branding type ClearableEditText and a ClearableEditText view; that
     * widget does the tinting itself.
     */
    private fun setDrawablesTint(view: View, type: String?, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }

        if (type == "ClearableEditText") {
            if (view is ClearableEditText) {
                view.setDrawablesTint(colorCode)
            }
        }
    }

    /**
     * Unknown values leave visibility unchanged. isBrandingLogoEnabled also triggers setup as a
     * side effect.
     */
    private fun setVisibility(view: View, type: String) {
        when (type) {
            "visible" -> {
                view.visibility = View.VISIBLE
            }
            "gone" -> {
                view.visibility = View.GONE
            }
            "isBrandingLogoEnabled" -> {
                view.visibility = if (isBrandingLogoEnabled()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Tints the password visibility toggle of a TextInputLayout; other views are ignored.
     */
    private fun setPasswordToggleHint(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }
        if (view is TextInputLayout) {
            view.setPasswordVisibilityToggleTintList(ColorStateList.valueOf(colorCode))
            view.setPasswordVisibilityToggleTintMode(PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Checked radio buttons take the branding color and unchecked ones take
     * branding_color_primary_dark. The checked row must stay first for the state list to match it.
     */
    private fun setCheckedColor(view: View, colorCode: Int) {
        if (0xFFFFFF == colorCode) {
            return
        }
        if (view is RadioButton) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            )
            val replacementColor =
                view.context.resources.getColor(R.color.branding_color_primary_dark)
            val colors = intArrayOf(colorCode, replacementColor)

            view.buttonTintList = ColorStateList(states, colors)
        }
    }

    companion object {
        /**
         * These color names serve both as map keys and as tag values; for example,
         * backgroundColor.colorBranding looks up this entry.
         */
        const val COLOR_BRANDING: String = "colorBranding"
        const val COLOR_BRANDING_DARK: String = "colorBrandingDark"
        const val COLOR_BRANDING_HEADER: String = "colorBrandingHeader"
        const val COLOR_BRANDING_SECONDARY: String = "colorBrandingSecondary"
        const val COLOR_BACKGROUND_DARK: String = "colorBackgroundDark"
        const val COLOR_BACKGROUND: String = "colorBackground"
        const val COLOR_TEXT_PRIMARY_INVERSE = "colorTextPrimaryInverse"
        const val COLOR_TEXT_PRIMARY_INVERSE_DISABLED =
            "colorTextPrimaryInverseDisabled"
        const val COLOR_TYTO_DARK = "colorTytoDark"

        /**
         * The branding entry names the widget type, and brandingEnd marks a complete tag without
         * carrying a value.
         */
        const val KEY_BRANDING: String = "branding"
        const val KEY_BRANDING_END: String = "brandingEnd"

        /**
         * Separates statements in a tag, so keys and values cannot contain underscores.
         */
        const val PAIRS_DELIMITER = '_'
        /**
         * Only the first dot in a statement splits the key from the value.
         */
        const val PAIR_DELIMITER = '.'

        /**
         * Volatile, so a value written by getInstance or refresh is seen by other threads.
         */
        @Volatile
        private var brandingHelperInstance: BrandingHelper? = null

        @get:JvmName("instance")
        val instance: BrandingHelper
            get() = getInstance()

        /**
         * Returns the cached object if one is set; otherwise creates one inside a lock and stores
         * it.
         */
        fun getInstance(): BrandingHelper {
            return brandingHelperInstance
                ?: synchronized(this) {
                    BrandingHelper().also { brandingHelperInstance = it }
                }
        }

        fun refresh() {
            // Replaces the cached object with a new one, so colors are read again on next use;
            // references obtained earlier keep the old colors.
            brandingHelperInstance = BrandingHelper()
        }

        /**
         * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. A missing drawable
         * throws on !!, and a drawable without an intrinsic size, which reports -1, makes
         * createBitmap throw.
         */
        fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context, drawableId)
            val bitmap = Bitmap.createBitmap(
                drawable!!.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

            return bitmap
        }

        /**
         * Returns a new bitmap of the same size and leaves the input bitmap unchanged. SRC_IN
         * keeps each source pixel's alpha and replaces its color, so transparent areas stay
         * transparent.
         */
        fun tintImage(bitmap: Bitmap, color: Int): Bitmap {
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            val bitmapResult = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val canvasResult = Canvas(bitmapResult)
            canvasResult.drawBitmap(bitmap, 0f, 0f, paint)
            return bitmapResult
        }
    }
}
