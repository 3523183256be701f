/*
 * A ConstraintLayout widget draws a body image with numbered dots at ratio positions and an
 * animated cursor dot on the current position. Callers push state through setData, which picks the
 * drawable from one of two injected maps, sets the side labels, and then rebuilds the dots and
 * cursor only when the model's type, resource or current position changed. Dots and cursor are
 * constrained to all four edges of the body image and placed by biases, so their ratios map across
 * the image. Every constructor runs init, which inflates the layout and injects the maps before
 * setData can use them.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.DotEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.device.PositionQuality
import com.torbevik.ui.device.PositionQualityEnum
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.view_checkup_body_layout.view.*
import javax.inject.Inject
import javax.inject.Named

class CheckupBodyView : ConstraintLayout {

    companion object {
        const val CURSOR_VIEW_TAG = "cursorView"
        /**
         * Dots go in at child index 1, so they draw above the first child but below later
         * children, such as the cursor appended at the end.
         */
        const val INDEX_FOR_INSERT_DOT = 1
        const val ANIMATION_DOT_DURATION : Long = 320
    }

    /**
     * A currentPosition of -1 means no current dot, and the cursor is then removed.
     */
    data class CheckupModel(
        val type: Class<Any>,
        val currentPosition: Int = -1,
        val resource: String,
        val dots: List<DotEntry>? = null,
    )

    /**
     * Set at the end of init; setData returns at once while it is false.
     */
    private var isMeasured = false
    /**
     * Null until addIfNotExistCursorViewDot creates the cursor, and set back to null by
     * removeCursorViewDot.
     */
    private var cursorDotView: CursorDotView? = null
    /**
     * The last model that caused a rebuild; change detection compares against it, and the dot and
     * cursor methods read it.
     */
    private var currentModel: CheckupModel? = null
    private lateinit var view: View
    /**
     * Both fields are overwritten on every setData call, but dots only pick up the new values when
     * a rebuild follows.
     */
    private var checkupConfigurationPosition: String? = null
    private var checkupConfigurationPositionsQuality: List<PositionQuality>? = null

    /**
     * The drawable id is keyed by CheckupModel.resource, and isCurrentBottomPoint chooses between
     * this map and the top one.
     */
    @Inject
    @Named("bodyBottomResources")
    lateinit var mapBodyBottomResource: Map<String, Int>

    @Inject
    @Named("bodyTopResources")
    lateinit var mapBodyTopResource: Map<String, Int>

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Inflating with this as root attaches the layout's children here, which the synthetic
        // rootConstraint and iv_body_part references point into.
        view = LayoutInflater.from(context).inflate(R.layout.view_checkup_body_layout, this)
        TorbeVikApplication.appComponent.plus().inject(this)
        isMeasured = true
    }

    fun setData(
        checkupModel: CheckupModel,
        position: String?,
        positionsQuality: List<PositionQuality>?,
        isFront: Boolean?,
    ) {
        if (!isMeasured) {
            return
        }
        checkupConfigurationPosition = position
        checkupConfigurationPositionsQuality = positionsQuality
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoCheckupManager,
            "CheckupBodyView.kt:setData() %s",
            checkupModel.resource
        )
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoCheckupManager,
            "CheckupBodyView.kt:setData() textSize" + checkupModel.dots?.size
        )

        // The drawable id is looked up in the bottom or top map by configuration position, and
        // stays null when the resource has no entry, which leaves the image and labels unchanged.
        val bodyDrawableRes: Int? = if (isCurrentBottomPoint(checkupConfigurationPosition)) {
            TytoLogger.d(
                TytoModuleEnum.TytoModule.TytoCheckupManager,
                "CheckupBodyView.kt:setData() resource=${checkupModel.resource}"
            )
            mapBodyBottomResource[checkupModel.resource]
        } else {
            mapBodyTopResource[checkupModel.resource]
        }

        bodyDrawableRes?.let {
            view.findViewById<ImageView>(R.id.iv_body_part).setImageResource(it)
            // Null hides both labels; true puts the LEFT string on the right-side label and RIGHT
            // on the left, and false keeps them on their own sides.
            if (isFront==null){
                view.findViewById<TextView>(R.id.tv_right_lable).visibility=View.GONE
                view.findViewById<TextView>(R.id.tv_left_lable).visibility=View.GONE
            }else if (isFront){
                view.findViewById<TextView>(R.id.tv_right_lable).setText(R.string.LEFT)
                view.findViewById<TextView>(R.id.tv_left_lable).setText(R.string.RIGHT)
            }else{
                view.findViewById<TextView>(R.id.tv_right_lable).setText(R.string.RIGHT)
                view.findViewById<TextView>(R.id.tv_left_lable).setText(R.string.LEFT)
            }
        }

        // Dots are not compared, so with the same type and resource a move from position 2 to 3
        // rebuilds, but a new dot list alone returns here after updating only the image and
        // labels.
        if (currentModel != null && checkupModel.type == currentModel?.type && checkupModel.resource == currentModel?.resource && currentModel != null && checkupModel.currentPosition == currentModel!!.currentPosition
        ) {
            return
        }
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoCheckupManager,
            "CheckupBodyView.kt:setData() changed"
        )
        currentModel = checkupModel
        // Removing before adding keeps a rebuild from stacking a second set of dots.
        removeAllDots()
        addDotsView()

        // The cursor is kept only when there are dots and a current position.
        if (checkupModel.dots == null || checkupModel.currentPosition == -1) {
            removeCursorViewDot()
        } else {
            addIfNotExistCursorViewDot()
        }
        notifyIfExistCursorDot()
    }


    /**
     * Once removed, the tag lookup in addIfNotExistCursorViewDot no longer finds it, so a later
     * rebuild creates a new cursor.
     */
    private fun removeCursorViewDot() {
        cursorDotView?.let {
            (it.parent as ViewGroup).removeView(it)
            cursorDotView = null
        }
    }

    private fun removeAllDots() {
        // Walking backwards keeps removeViewAt from shifting children that are still to be
        // checked.
        for (i in rootConstraint.childCount - 1 downTo 0) {
            if (rootConstraint.getChildAt(i) is DotView) {
                rootConstraint.removeViewAt(i)
            }
        }
    }


    private fun notifyIfExistCursorDot() {
        currentModel?.let { currentModel ->
            if (currentModel.dots != null && currentModel.dots.size > currentModel.currentPosition && currentModel.currentPosition > -1) {
                val currentDot = currentModel.dots[currentModel.currentPosition]

                // The NONE position hides the cursor but keeps it in the layout.
                if (checkupConfigurationPosition == "NONE") {
                    cursorDotView?.gone()
                } else {
                    cursorDotView?.visible()
                }
                cursorDotView?.let {
                    val constraintSet = ConstraintSet()
                    // The constraints are cloned before the layout params are replaced and applied
                    // after, so the new params get the cursor's edge connections back.
                    constraintSet.clone(rootConstraint)
                    // In ConstraintLayout a size of 0 means match-constraint, so the cursor
                    // stretches over the body image it is connected to.
                    it.layoutParams = LayoutParams(0, 0)

                    // The shown number is 1-based: position 0 shows 1.
                    it.setPosition(currentDot.ratioX, currentDot.ratioY, currentModel.currentPosition + 1)
                    constraintSet.applyTo(rootConstraint)
                }
            }
        }
    }

    private fun addDotsView() {
        currentModel?.dots?.let { dots ->
            var index = 0
            val positionsQuality = checkupConfigurationPositionsQuality
            dots.forEach { dot ->
                val dotView: DotView = DotView(context)
                dotView.id = View.generateViewId()
                positionsQuality?.let {
                    if (positionsQuality.isNotEmpty()) {
                        // A dot named as the configuration position is marked selected with NONE
                        // quality; otherwise a matching entry sets its quality, with the number
                        // shown only for NONE. With a null or empty list the dot gets neither text
                        // nor params. For example, a dot named LEFT_2 at index 1 under
                        // configuration LEFT_2 shows "2" as selected.
                        positionsQuality.forEach {
                            if (dot.name == checkupConfigurationPosition) {
                                dotView.setText("${index + 1}")
                                dotView.setDotParams(PositionQualityEnum.NONE, true)
                            } else if (it.position == dot.name) {
                                if (it.quality == PositionQualityEnum.NONE) {
                                    dotView.setText("${index + 1}")
                                }
                                dotView.setDotParams(it.quality, false)
                            }
                        }
                    }
                }

                dotView.gravity = Gravity.CENTER
                rootConstraint.addView(dotView, INDEX_FOR_INSERT_DOT)

                // Each pass clones the current state, so constraints already applied to earlier
                // dots are kept.
                val constraintSet = ConstraintSet()
                constraintSet.clone(rootConstraint)
                constraintSet.connect(
                    dotView.id,
                    TOP,
                    iv_body_part.id,
                    TOP,
                    0
                )
                constraintSet.connect(
                    dotView.id,
                    BOTTOM,
                    iv_body_part.id,
                    BOTTOM,
                    0
                )
                constraintSet.connect(
                    dotView.id,
                    LEFT,
                    iv_body_part.id,
                    LEFT,
                    0
                )
                constraintSet.connect(
                    dotView.id,
                    RIGHT,
                    iv_body_part.id,
                    RIGHT,
                    0
                )
                // With all four edges tied to the image at zero margin, a bias places the dot in
                // the free space: 0.5 centers it and ratioX 0.25 puts it a quarter of the way
                // across.
                constraintSet.setVerticalBias(dotView.id, dot.ratioY)
                constraintSet.setHorizontalBias(dotView.id, dot.ratioX)

                constraintSet.applyTo(rootConstraint)
                index++
            }
        }
    }

    private fun addIfNotExistCursorViewDot() {
        // The cursor is found by its tag in the view tree, and a new one is created only when none
        // exists.
        var cursorView = view.findViewWithTag<View>(CURSOR_VIEW_TAG)
        if (cursorView == null) {

            cursorDotView = CursorDotView(context)
            cursorDotView?.setAnimationDotDuration(ANIMATION_DOT_DURATION)
            if (checkupConfigurationPosition == "NONE") {
                cursorDotView?.gone()
            } else {
                cursorDotView?.visible()
            }

            cursorView = cursorDotView
            cursorView?.let {
                it.id = View.generateViewId();
                it.tag = CURSOR_VIEW_TAG
                it.layoutParams = LayoutParams(0, 0)
                // Appended last, so the cursor draws above the dots inserted at index 1.
                rootConstraint.addView(cursorDotView)

                val constraintSet = ConstraintSet()
                constraintSet.clone(rootConstraint)
                constraintSet.connect(
                    it.id,
                    TOP,
                    iv_body_part.id,
                    TOP
                )
                constraintSet.connect(
                    it.id,
                    BOTTOM,
                    iv_body_part.id,
                    BOTTOM
                )
                constraintSet.connect(
                    it.id,
                    LEFT,
                    iv_body_part.id,
                    LEFT
                )
                constraintSet.connect(
                    it.id,
                    RIGHT,
                    iv_body_part.id,
                    RIGHT
                )
                constraintSet.applyTo(rootConstraint)
            }

        }
    }

    // Positions that are drawn on the bottom body image
    private fun isCurrentBottomPoint(point: String?): Boolean {
        // Any other value, including null, makes setData use the top map.
        return (point == "CENTER_BOTTOM" ||
                point == "RIGHT" ||
                point == "RIGHT_2" ||
                point == "LEFT_2")
    }
}
