/*
 * Shows image markers over a layout, one ImageView per model, placed by horizontal bias on one of
 * two vertical levels so that neighbours do not overlap. setData copies the models and sorts them
 * by horizontal bias. It then removes earlier marker views by their tag prefix and adds new ones.
 * Each new view's pixel size comes from the parent's current size and the drawable's aspect ratio.
 * That size is stored in timeTagsPositioning, where the next item reads it to decide whether to
 * move up to the other level, so the sort order decides which items get stacked.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.torbevik.R
import kotlinx.android.synthetic.main.view_time_tag_layout.view.*

class TimeTagView : ConstraintLayout {

    // imageName is a drawable resource name looked up at runtime, imageHeightPercent is a fraction
    // of the parent height, and horizontalBias is a ConstraintLayout bias from 0 to 1.
    data class TimeTagModel(
        val imageName: String,
        val imageHeightPercent: Float,
        val horizontalBias: Float,
        val timestampMilliseconds: Int
    )

    // Computed pixel layout of one added marker; the entry at index - 1 is the only one consulted
    // when placing the next marker.
    data class TimeTagPosition(
        val timestampMilliseconds: Int,
        val aspectRatio: Float,
        val width: Int,
        val height: Int,
        val horizontalBias: Float,
        val verticalBias: Float,
        val centerPosition: Int
    )

    private lateinit var view: View
    private val timeTagsList = ArrayList<TimeTagModel>()
    private val timeTagsPositioning = ArrayList<TimeTagPosition>()
    // Set to true by init right after inflation, which every constructor runs; setData does
    // nothing while it is false.
    private var isMeasured = false
    private var parentSize: Point? = null

    companion object {
        /**
         * Level 1 (0.25) is the upper row used to avoid overlap; level 2 (0.9) is the default
         * lower row.
         */
        const val TIME_TAG_LEVEL_1_VER_BIAS = 0.25f
        const val TIME_TAG_LEVEL_2_VER_BIAS = 0.9f
        /**
         * Prefix put on every view this class adds, so removeAllTags can find and remove them.
         */
        const val TIME_TAG_VIEW_TAG = "TimeTagView_"
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        view = LayoutInflater.from(context).inflate(R.layout.view_time_tag_layout, this)
        isMeasured = true
    }

    // An empty list returns before clearing, so the markers already shown stay on screen.
    fun setData(timeTags: List<TimeTagModel>) {
        if (!isMeasured) {
            return
        }
        if (timeTags.isEmpty()) {
            return
        }
        timeTagsList.clear()
        timeTagsPositioning.clear()
        timeTagsList.addAll(timeTags)
        if (timeTagsList.size > 1) {
            timeTagsList.sortBy { it.horizontalBias }
        }
        removeAllTags()
        addTimeTagViews()
    }

    // Walks children from last to first so that removeViewAt never shifts an index not yet
    // visited.
    private fun removeAllTags() {
        // Iterate through all the views in the layout and remove
        // those that have matching tags
        for (i in rootConstraint.childCount - 1 downTo 0) {
            val childView = rootConstraint.getChildAt(i)
            val tag = childView.tag?.toString()
            // A null tag becomes an empty string and is skipped; any tag containing the prefix is
            // removed.
            if (tag.orEmpty().isNotEmpty() && tag!!.contains(TIME_TAG_VIEW_TAG)) {
                rootConstraint.removeViewAt(i)
            }
        }
    }

    private fun addTimeTagViews() {
        val size = timeTagsList.size
        for (index in 0 until size) {
            val timeTagModel = timeTagsList[index]
            val newView = ImageView(context).apply {
                this.id = View.generateViewId()
            }
            val resourceId = getFinalImageResourceId(timeTagModel.imageName)
            newView.adjustViewBounds = true
            newView.setImageResource(resourceId)
            newView.tag = "$TIME_TAG_VIEW_TAG${timeTagModel.imageName}"
            // Height 0 leaves the height to constrainPercentHeight below, and WRAP_CONTENT with
            // adjustViewBounds lets the width follow the image's ratio.
            rootConstraint.addView(newView, LayoutParams(LayoutParams.WRAP_CONTENT, 0))

            // current size of parent
            val currentParentWidth = rootConstraint.width
            // These are laid-out sizes; before the first layout pass they are 0, so imageHeight,
            // imageWidth and centerPosition also come out as 0.
            val currentParentHeight = rootConstraint.height
            parentSize = Point(currentParentWidth, currentParentHeight)

            val w_h_ratio = newView.drawable.intrinsicWidth.toFloat() / newView.drawable.intrinsicHeight.toFloat()
            val imageHeight = (currentParentHeight * timeTagModel.imageHeightPercent).toInt()
            val imageWidth = (imageHeight * w_h_ratio).toInt()
            // Example: parent 1000x200, heightPercent 0.5 and ratio 2.0 give imageHeight 100 and
            // imageWidth 200; bias 0.25 gives (1000 - 200) * 0.25 + 100 = 300.
            val centerPosition = ((currentParentWidth - imageWidth) * timeTagModel.horizontalBias + imageWidth / 2f).toInt()
            val previousItem = if (index != 0) {
                timeTagsPositioning[index - 1]
            } else {
                null
            }
            // fixed vertical bias for this item
            var currentItemVerBias = TIME_TAG_LEVEL_2_VER_BIAS
            // check for current time tag image positioning and items before it
            if (index != 0 && previousItem!!.centerPosition + previousItem.width / 2f > centerPosition - imageWidth / 2f && previousItem.verticalBias > 0.5f) {
                currentItemVerBias = TIME_TAG_LEVEL_1_VER_BIAS
            }
            // add item to positioning list
            timeTagsPositioning.add(TimeTagPosition(timeTagModel.timestampMilliseconds, w_h_ratio, imageWidth, imageHeight, timeTagModel.horizontalBias, currentItemVerBias, centerPosition))

            // Cloning the current constraints keeps those of already added markers, and applyTo
            // runs once for each marker.
            ConstraintSet().let { set ->
                set.clone(rootConstraint)

                // set the position constraints for the view
                set.connect(newView.id, ConstraintSet.TOP, rootConstraint.id, ConstraintSet.TOP, 0)
                set.connect(newView.id, ConstraintSet.BOTTOM, rootConstraint.id, ConstraintSet.BOTTOM, 0)
                set.connect(newView.id, ConstraintSet.START, rootConstraint.id, ConstraintSet.START, 0)
                set.connect(newView.id, ConstraintSet.END, rootConstraint.id, ConstraintSet.END, 0)

                // set horizontal bias
                set.setHorizontalBias(newView.id, timeTagModel.horizontalBias)
                // set vertical bias
                set.setVerticalBias(newView.id, currentItemVerBias)

                // set the height percentage for the view
                set.constrainPercentHeight(newView.id, timeTagModel.imageHeightPercent)

                // Apply the constraint constraintSet to the parent constraint layout
                set.applyTo(rootConstraint)
            }
        }
    }


    private fun getFinalImageResourceId(imageName: String): Int {
        // getIdentifier returns 0 when no drawable has this name.
        return this.resources.getIdentifier(imageName, "drawable", this.context.packageName)
    }

}
