/*
 * Supplies the rows of a body-part suggestion dropdown. Its filter builds a fresh row list for
 * each query, and publishResults stores it in fullList, which getCount, getItem and getView read;
 * the list passed to ArrayAdapter stays empty. An empty query yields at most one "Select" row for
 * previousTag. A typed query yields every matching name from BODY_PARTS, followed by a "Select"
 * row for the typed text. The row flagged last hides its separator.
 */
package com.torbevik.ui.widget.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import com.torbevik.R
import com.torbevik.ui.helper.getHighlightedText
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible

class BodyPartAdapter(context: Context, resource: Int, tag: String = "") :
    ArrayAdapter<BodyItem>(context, resource, arrayListOf()), Filterable {

    /**
     * Rows from the latest published filter result. It is null until the first publish, so
     * getCount reports 0 before then.
     */
    private var fullList: ArrayList<BodyItem>? = null
    /**
     * Offered as the single row when the query is empty; an empty value gives an empty list
     * instead.
     */
    var previousTag: String = ""

    var inflater: LayoutInflater
    /**
     * Last non-null query, used to highlight matches; a null query leaves the previous value in
     * place.
     */
    private var typedText: String = ""
    private var bodyPartFilter: BodyPartFilter? = null


    init {
        previousTag = tag
        typedText = ""
        inflater = LayoutInflater.from(context)
    }

    /**
     * Counts fullList rather than the superclass list, which is never filled, so the count follows
     * the latest filter result.
     */
    override fun getCount(): Int = this.fullList?.size ?: 0

    /**
     * Throws for a position outside fullList, as ArrayList.get does, and returns null only while
     * fullList is null.
     */
    override fun getItem(position: Int): BodyItem? = this.fullList?.get(position)


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // Reuses a recycled row when given; otherwise inflates one without attaching it to parent.
        val convertView = convertView ?: inflater.inflate(R.layout.body_part_dropdown_item, null)
        val separator = convertView?.findViewById<View>(R.id.separator1)
        // Only the closing "Select" row hides its divider, so a divider follows every other row.
        if (item?.last == true) {
            separator?.gone()
        } else {
            separator?.visible()
        }
        val text = convertView?.findViewById<TextView>(R.id.text1) as TextView
        text.text = item?.text ?: ""

        return convertView!!
    }

    /**
     * Created lazily and then reused, so every call returns the same filter instance.
     */
    override fun getFilter(): Filter {
        if (this.bodyPartFilter == null)
            this.bodyPartFilter = BodyPartFilter()
        return this.bodyPartFilter!!
    }


    inner class BodyPartFilter : Filter() {
        /**
         * Runs on Filter's worker thread and only builds the result; fullList is replaced later in
         * publishResults on the UI thread.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filteredList: ArrayList<BodyItem> = ArrayList()

            constraint?.let {
                this@BodyPartAdapter.typedText = it.toString()
            }
            // Empty query: offer only the previously chosen value, or nothing.
            if (constraint == null || constraint.isEmpty()) {
                if (this@BodyPartAdapter.previousTag.isNotEmpty()) {
                    filteredList.add(
                        BodyItem(
                            this@BodyPartAdapter.previousTag,
                            getSelectedItemText(this@BodyPartAdapter.previousTag),
                            true
                        )
                    )
                }
            } else {
                // Case-insensitive substring match in BODY_PARTS order. For example "arm" matches
                // Arm, Armpit, Forearm, Left Arm, Left Armpit, Right Arm, Right Armpit and Upper
                // Arm, giving eight rows plus the "Select arm" row.
                for (s: String in BODY_PARTS) {
                    if (s.contains(constraint, true)) {
                        filteredList.add(
                            BodyItem(
                                s,
                                s.getHighlightedText(this@BodyPartAdapter.typedText),
                                false
                            )
                        )
                    }
                }
                // The typed text is always offered as a free entry, even when it equals a listed
                // name. So "Knee" yields Back of knee, Knee, Left Knee and Right Knee, and then a
                // "Select Knee" row.
                filteredList.add(
                    BodyItem(
                        constraint.toString(),
                        getSelectedItemText(constraint.toString()),
                        true
                    )
                )
            }
            val filterResults = FilterResults()
            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // A null result or null values gives an empty list rather than keeping the old rows.
            this@BodyPartAdapter.fullList =
                if (filterResults?.values != null) filterResults.values as ArrayList<BodyItem> else ArrayList()
            // A count of 0 happens only for an empty or null query with no previousTag, and it
            // invalidates the data. Any other result, including a null one, notifies a change.
            if (filterResults != null && filterResults.count == 0)
                this@BodyPartAdapter.notifyDataSetInvalidated()
            else
                this@BodyPartAdapter.notifyDataSetChanged()
        }

        /**
         * Builds the "Select <text>" label and passes text to getHighlightedText as the part to
         * mark.
         */
        private fun getSelectedItemText(text: String): CharSequence =
            "Select $text".getHighlightedText(text)

    }

    companion object {
        /**
         * Searched in this order, so matches keep it. Names overlap, so one query can match
         * several entries.
         */
        val BODY_PARTS = arrayListOf(
            "Abdomen",
            "Ankle",
            "Arm",
            "Armpit",
            "Back",
            "Back of knee",
            "Belly",
            "Belly Button",
            "Bicep",
            "Big toe",
            "Bottom",
            "Breast",
            "Buttock",
            "Calf",
            "Carpal",
            "Cheek",
            "Chest",
            "Chin",
            "Clavicle",
            "Coccyx",
            "Collar bone",
            "Ear",
            "Elbow",
            "Eye",
            "Eyelid",
            "Face",
            "Feet",
            "Femur",
            "Finger",
            "Fingernail",
            "Flexor",
            "Foot",
            "Forearm",
            "Forehead",
            "Genitals",
            "Groin",
            "Gums",
            "Hair",
            "Hamstring",
            "Hand",
            "Head",
            "Heel",
            "Hip",
            "Jaw",
            "Knee",
            "Knuckle",
            "Left Ankle",
            "Left Arm",
            "Left Armpit",
            "Left Calf",
            "Left Ear",
            "Left Elbow",
            "Left Eye",
            "Left Foot",
            "Left Hand",
            "Left Knee",
            "Left Leg",
            "Left Palm",
            "Left Shin",
            "Left Shoulder",
            "Left Sole",
            "Left Thigh",
            "Left Toes",
            "Legs",
            "Lip",
            "Lower Spine",
            "Mouth",
            "Nail",
            "Navel",
            "Neck",
            "Nipple",
            "Nose",
            "Nostrils",
            "Palm",
            "Pelvis",
            "Penis",
            "Rectum",
            "Ribs",
            "Right Ankle",
            "Right Arm",
            "Right Armpit",
            "Right Calf",
            "Right Ear",
            "Right Elbow",
            "Right Eye",
            "Right Foot",
            "Right Hand",
            "Right Knee",
            "Right Leg",
            "Right Shin",
            "Right Shoulder",
            "Right Sole ",
            "Right Thigh",
            "Right Toes",
            "Scalp",
            "Scrotum",
            "Shin",
            "Shoulder",
            "Skull",
            "Sole",
            "Spine",
            "Sternum",
            "Stomach",
            "Teeth",
            "Testes",
            "Testicles",
            "Thigh",
            "Thorax",
            "Throat",
            "Toes",
            "Tricep",
            "Upper Arm",
            "Upper Spine",
            "Vagina",
            "Waist",
            "Wrist"
        )

    }

}
