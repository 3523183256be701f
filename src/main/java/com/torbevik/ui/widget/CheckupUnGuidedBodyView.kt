/*
 * Draws a body picture in a ConstraintLayout with one overlay image per body part laid on top.
 * setData sets the base drawable from an injected name-to-id map. Only when the part list differs
 * from the stored copy does it remove the old overlays, found by their tag prefix, and add new
 * ones. Each overlay is pinned to the base image's edges and placed by its part's biases and width
 * percent. Its drawable is looked up by name plus a suffix for its status. currentModel is the
 * state shared by the change check and the overlay builder.
 */
package com.torbevik.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.UGPartEntry
import javax.inject.Inject
import javax.inject.Named

class CheckupUnGuidedBodyView : ConstraintLayout {


    /**
     * Filled by the injection in init. Keys are a model's resource string and values are drawable
     * ids. A missing key leaves the base image as it was.
     */
    @Inject
    @Named("bodyTopResources")
    lateinit var mapBodyTopResource: Map<String, @JvmSuppressWildcards Int>

    private lateinit var view: View
    /**
     * Set only at the end of init, after inflation and injection. setData does nothing while it is
     * false.
     */
    private var isMeasured: Boolean = false

    /**
     * Last applied model. It stays null until the first rebuild, so the first setData always
     * counts as changed.
     */
    private var currentModel: UnGuidedBodyViewStatus? = null


    companion object {
        /**
         * Marks overlay views so removeAllParts can tell them apart from the inflated layout's own
         * children.
         */
        const val UG_PART_VIEW_TAG = "UnGuidedBodyPart_"
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    private fun init() {
        view = LayoutInflater.from(context).inflate(R.layout.view_checkup_body_layout, this)

        // Must run before setData reads mapBodyTopResource. Reading a lateinit property before it
        // is set throws.
        TorbeVikApplication.appComponent.plus().inject(this)
        isMeasured = true
    }

    fun setData(unguidedBodyViewStatus: UnGuidedBodyViewStatus) {

        if (!isMeasured) return

        // The base image is refreshed on every call, even when the parts are unchanged and the
        // method returns next.
        mapBodyTopResource[unguidedBodyViewStatus.resource]?.let { resourceId ->
            view.findViewById<ImageView>(R.id.iv_body_part).setImageResource(resourceId)
        }

        if (!checkIfPartsChanged(unguidedBodyViewStatus)) return

        // toList stores a new list, so later changes to the caller's list don't alter the stored
        // one. The entries themselves are shared.
        this.currentModel = unguidedBodyViewStatus.copy(
            parts = unguidedBodyViewStatus.parts.toList()

        )
        removeAllParts()
        addPartViews()

    }

    private fun removeAllParts() {
        val childCount = findViewById<ConstraintLayout>(R.id.rootConstraint).childCount
        // Walks backwards so removing index i doesn't shift children not yet visited. With [a,
        // b(tag), c(tag)], i=2 removes c, i=1 removes b and i=0 keeps a.
        for (i in childCount - 1 downTo 0) {

            val child: View =
                findViewById<ConstraintLayout>(R.id.rootConstraint).getChildAt(i)

            // A null tag becomes an empty string and is skipped. The prefix may appear anywhere in
            // the tag.
            if ((child.tag?.toString()?:"").isNotEmpty() == true && (child.tag?.toString()?:"").contains(UG_PART_VIEW_TAG)) {
                findViewById<ConstraintLayout>(R.id.rootConstraint).removeViewAt(i)
            }


        }
    }

    private fun addPartViews() {

        currentModel?.let { currentModel ->
            currentModel.parts.forEach { (part, status) ->
                val imageView = ImageView(context)

                // ConstraintSet refers to views by id, so each overlay needs a unique one.
                imageView.id = View.generateViewId()
                val imageName = part.image

                val imageResId = getFinalImageResourceId(imageName, status)

                imageView.adjustViewBounds = true

                imageView.setImageResource(imageResId)
                imageView.tag = "$UG_PART_VIEW_TAG${part.name}"
                // Width 0 lets constrainPercentWidth size the view from its constraints.
                val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
                findViewById<ConstraintLayout>(R.id.rootConstraint).addView(imageView, layoutParams)

                // Set constraints programmatically
                val constraintSet = ConstraintSet()
                // Cloned after addView so the new view is in the set. Cloning again for each part
                // keeps the constraints already applied to earlier overlays.
                constraintSet.clone(findViewById<ConstraintLayout>(R.id.rootConstraint))


                // With all four edges tied to the base image, the biases place the overlay inside
                // its bounds. A horizontal bias of 0.5 centres it and 0 aligns it to the start.
                constraintSet.connect(
                    imageView.id,
                    ConstraintSet.TOP,
                    findViewById<ImageView>(R.id.iv_body_part).id,
                    ConstraintSet.TOP,
                    0
                )


                constraintSet.connect(
                    imageView.id,
                    ConstraintSet.BOTTOM,
                    findViewById<ImageView>(R.id.iv_body_part).id,
                    ConstraintSet.BOTTOM,
                    0
                )


                constraintSet.connect(
                    imageView.id,
                    ConstraintSet.START,
                    findViewById<ImageView>(R.id.iv_body_part).id,
                    ConstraintSet.START,
                    0
                )


                constraintSet.connect(
                    imageView.id,
                    ConstraintSet.END,
                    findViewById<ImageView>(R.id.iv_body_part).id,
                    ConstraintSet.END,
                    0
                )

                constraintSet.setHorizontalBias(
                    imageView.id,
                    part.ugHorBias
                )

                constraintSet.setVerticalBias(
                    imageView.id,
                    part.ugVerBias
                )

                constraintSet.constrainPercentWidth(
                    imageView.id,
                    part.ugWidthPercent
                )



                constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.rootConstraint))
            }
        }
    }

    private fun getFinalImageResourceId(
        imageName: String,
        ugPartStatus: UGPartStatus
    ): Int {
        // For example, image "arm" with status ON resolves to the drawable named "arm_on".
        val state = when (ugPartStatus) {
            UGPartStatus.REGULAR -> "_reg"
            UGPartStatus.ON -> "_on"
            UGPartStatus.DONE -> "_done"
        }
        val imageResourceName = "$imageName$state"
        // getIdentifier returns 0 when no drawable of that name exists in the package.
        return resources.getIdentifier(imageResourceName, "drawable", context.packageName)
    }

    /**
     * Pairs are compared by position, so a reordered list counts as changed. Only status, name and
     * image are compared, so a change to a part's biases or width alone does not rebuild the
     * overlays.
     */
    private fun checkIfPartsChanged(unguidedBodyViewStatus: UnGuidedBodyViewStatus): Boolean {
        val local = currentModel ?: return true
        val size = unguidedBodyViewStatus.parts.size
        if (local.parts.size != size
        ) {
            return true
        }
        for (i in 0 until size) {
            val part1 = local.parts[i]
            val part2 = unguidedBodyViewStatus.parts[i]
            if (part1.second != part2.second) {
                return true
            } else if (part1.first.name != part2.first.name) {
                return true
            } else if (part1.first.image != part2.first.image) {
                return true
            }


        }


        return false


    }

    /**
     * resource is the key into mapBodyTopResource, and the list order sets the order in which
     * overlays are added.
     */
    data class UnGuidedBodyViewStatus(
        val resource: String,
        val parts: List<Pair<UGPartEntry, UGPartStatus>>
    )

    enum class UGPartStatus {
        REGULAR,
        ON,
        DONE
    }

}
