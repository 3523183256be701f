/*
 * Lists help tutorials in a RecyclerView and plays one when it is tapped. The activity registers a
 * cell type for Tutorial items whose clicks go to the presenter. It reads the practice-mode flag
 * from the intent and hands it to the presenter, which then fills the list through
 * setTutorialList.
 */
package com.torbevik.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.Tutorial
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.main.cell.TutorialCell
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.activity_help_tutorial.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(HelpTutorialPresenter::class)
class HelpTutorialActivity : DaggerNucleusAppCompatActivity<HelpTutorialPresenter, ActivityComponent>(), HelpTutorialPresenter.View {
    /**
     * Prefixes the base key with HelpTutorial so this screen gets its own key.
     */
    override fun getActivityScreenKey(): String {
        return "HelpTutorial"+super.getActivityScreenKey()
    }

    private val adapter: CellAdapter = CellAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_tutorial)

        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The up arrow closes the screen directly instead of going through back handling.
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        adapter.registerCell(Tutorial::class.java, TutorialCell::class.java,
                object : Cell.Listener<Tutorial> {
                    override fun onCellClicked(item: Tutorial) {
                        presenter.playTutorial(item)
                    }
                })
        tutorialsList.layoutManager = LinearLayoutManager(this)
        tutorialsList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        tutorialsList.setHasFixedSize(true)
        tutorialsList.adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(tutorialsList)

        // Runs last in onCreate. The flag must be set before the presenter takes the view, because
        // onTakeView reads it to choose which list to send.
        initPresenter()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun setTutorialList(list: List<Tutorial>) {
        // Replaces the adapter's items with the list the presenter chose.
        adapter.items = list
    }

    private fun initPresenter() {
        // The extra is a string, and toBoolean gives true only for "true" in any letter case. An
        // absent extra means false.
        var inPractice: Boolean = if(intent.hasExtra("is_practice_mode")) intent.getStringExtra("is_practice_mode")!!.toBoolean() else false
        presenter.isInPractice=inPractice

        if(!inPractice) {
            practiceModeHeader.visibility = View.GONE
        }
    }
}
