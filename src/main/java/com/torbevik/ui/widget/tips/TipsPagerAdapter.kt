package com.torbevik.ui.widget.tips

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.torbevik.generated.TipEntry

/**
 * PagerAdapter to manage tips fragments.
 * @param fragmentManager FragmentManager
 * @param tips List of TipEntry to be converted to fragment
 * @param actionCallback the handler for tip actions
 */
class TipsPagerAdapter(fragmentManager: FragmentManager, private val tips: ArrayList<TipEntry>, private val actionCallback: ITipActionListener? = null) :
        FragmentPagerAdapter(fragmentManager) {
    private var fragments: List<Fragment> = emptyList()

    init {
        // One fragment per tip, built eagerly here and reused for every getItem call.
        val list = this.tips.map { entry -> constructFragment(entry) }.toMutableList()

        // Shift the ring fragments, to give ViewPager the scrolling inf effect
        // and put the the last item at first position, and first position at last
        if (tips.size > 1) {
            // For tips A, B, C the pages become C, A, B, C, A: five pages for three tips. The
            // extra end pages are separate fragment instances of the wrapped tips.
            list.add(0, constructFragment(tips[tips.size - 1]))
            list.add(constructFragment(tips[0]))
        }
        fragments = list
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The pager may hand back a tip fragment restored after recreation instead of the one built
     * here; it gets the action callback again.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return (super.instantiateItem(container, position) as TipFragment).apply {
            actionCallback = this@TipsPagerAdapter.actionCallback
        }
    }

    /**
     * Create a tip fragement based on a  [TipEntry]
     * @param entry type to determine what kind of fragment to create
     */
    private fun constructFragment(entry: TipEntry): Fragment {
        // Any type other than "image" or "video", including an unknown one, falls back to a text
        // page.
        return when (entry.type) {
            "image" -> TipImageFragment()
            "video" -> TipVideoFragment()
            else -> TipTextFragment()
        }.apply {
            this.entry = entry
            this.actionCallback = this@TipsPagerAdapter.actionCallback
        }
    }
}
