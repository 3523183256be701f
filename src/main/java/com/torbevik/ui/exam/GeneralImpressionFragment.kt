/*
 * Shows the general-impression exam screen. It inflates its layout, clears the action bar title,
 * sends Next and Skip taps to the presenter, and then builds the instruction list from the
 * presenter. The presenter comes from the RequiresPresenter annotation and must be ready by
 * onViewCreated, because both the click handlers and setupInstructionsUI call it. When
 * instructions exist, the static description and illustration are hidden and one branded
 * icon-and-text row is added for each instruction.
 */
package com.torbevik.ui.exam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import nucleus.factory.RequiresPresenter

@RequiresPresenter(GeneralImpressionPresenter::class)
class GeneralImpressionFragment :
    NavigationFragment<GeneralImpressionPresenter, FragmentComponent>(),
    GeneralImpressionPresenter.View {
    /**
     * Builds the fragment component by calling plus() twice, starting from the application's
     * component.
     */
    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_general_impression, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? AppCompatActivity
        // An empty string leaves the toolbar with no title text on this screen.
        activity?.supportActionBar?.title = ""

        val nextButton = requireView().findViewById<Button>(R.id.btnNext)
        nextButton.onClick {
            presenter.next()
        }

        val skipButton = requireView().findViewById<Button>(R.id.btnSkip)
        skipButton.onClick {
            presenter.skip()
        }
        setupInstructionsUI()
    }

    private fun setupInstructionsUI() {
        val generalImpressionInstructions = presenter.getGeneralImpressionInstructions()
        // With no instructions, the whole container is hidden, and the description and
        // illustration keep their layout visibility.
        if (generalImpressionInstructions.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_instructions).gone()
        } else {
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.ll_instructions)
            linearLayout.visible()
            val description =
                requireView().findViewById<TextView>(R.id.tv_general_impression_description)
            description.gone()
            requireView().findViewById<ImageView>(R.id.iv_illustration).gone()

            val instance = BrandingHelper.getInstance()
            generalImpressionInstructions.forEach {
                // Each row is inflated with a null parent, so its root layout params from XML are
                // dropped and addView gives it the container's defaults.
                val view = layoutInflater.inflate(R.layout.view_item_simple_branded_icon_text, null)
                view.findViewById<ImageView>(R.id.iv_icon)
                    .setImageDrawable(
                        view.resources.getDrawable(
                            GeneralImpressionUtils.instructionIconRes(it.icon),
                            null
                        )
                    )
                instance.applyBranding(view.findViewById<ImageView>(R.id.iv_icon))
                view.findViewById<TextView>(R.id.tv_text).text = it.instruction
                requireView().findViewById<LinearLayout>(R.id.ll_instructions).addView(view)
            }
            // Runs once, after every instruction row has been added to the container.
            instance.checkScrollViews(requireView().findViewById(R.id.sv_content) as ScrollView)
        }
    }
}
