/*
 * Shows a vertical list of external exam types that the user can pick from, built once in
 * onCreate. initExamsList turns each exam config into a lightweight entry holding its url, title
 * and icon, and initUI then hands that list to a CellAdapter. A tapped entry goes to the presenter
 * as its url, and the back button and the toolbar's up arrow are also routed to the presenter. The
 * list must be built before initUI runs, and building it asks the presenter whether document
 * uploads are enabled.
 */
package com.torbevik.ui.external_exam

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.ExternalExamConfigLight
import com.torbevik.ui.external_exam.cell.ExternalExamCell
import com.torbevik.ui.external_exam.exams.BloodGlucoseExamConfig
import com.torbevik.ui.external_exam.exams.LabResultsExamConfig
import com.torbevik.ui.external_exam.exams.MedicalDocumentsExamConfig
import com.torbevik.ui.external_exam.exams.OmronBloodPressureExamConfig
import com.torbevik.ui.external_exam.exams.OtherExamConfig
import com.torbevik.ui.external_exam.exams.SaturationSpO2ExamConfig
import com.torbevik.ui.external_exam.exams.WeightExamConfig
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.activity_external_exam_home.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ExternalExamHomePresenter::class)
class ExternalExamHomeActivity : DaggerNucleusAppCompatActivity<ExternalExamHomePresenter, ActivityComponent>(), ExternalExamHomePresenter.View {

    /**
     * Filled only by initExamsList. Each entry keeps the url, the title and the icon from one
     * config, so the cells never hold the full config objects.
     */
    private val externalExamsList = ArrayList<ExternalExamConfigLight>()
    private lateinit var externalExamsAdapter: CellAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_exam_home)
        setSupportActionBar(toolbarWrapper.findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow goes through onBackPressed, so it takes the same path as the hardware back
        // button and ends in presenter.back().
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // This must stay before initUI, because initUI adds externalExamsList to the adapter at
        // its end. In the reverse order, an empty list would be added.
        initExamsList()
        initUI()
    }

    private fun initUI() {

        externalExamsAdapter = CellAdapter()

        // Registers ExternalExamCell for ExternalExamConfigLight items. The listener drops null
        // items, so only a real entry reaches onExamSelected.
        externalExamsAdapter.registerCell(ExternalExamConfigLight::class.java, ExternalExamCell::class.java, object : ExternalExamCell.ExternalExamCellListener {
            override fun onCellClicked(item: ExternalExamConfigLight?) {

                item?.let {
                    presenter.onExamSelected(item)
                }
            }
        })
        with(rv_external_exams) {

            addItemDecoration(DividerItemDecoration(this@ExternalExamHomeActivity,
                DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@ExternalExamHomeActivity, LinearLayoutManager.VERTICAL, false)
            adapter = externalExamsAdapter

            // Branding is checked after the layout manager and adapter are attached to the
            // RecyclerView.
            BrandingHelper.getInstance().checkRecyclerViews(rv_external_exams)
        }

        externalExamsAdapter.addItems(externalExamsList)
    }

    private fun initExamsList() {

        // The four device and measurement exams are always listed. With document upload enabled,
        // three more are added, for seven entries in that order.
        var tempList = arrayListOf<ExternalExamConfig>(
                OmronBloodPressureExamConfig(applicationContext),
                WeightExamConfig(applicationContext, null),
                SaturationSpO2ExamConfig(applicationContext),
                BloodGlucoseExamConfig(applicationContext, null))

        // Document-based exams are only offered when medical document upload is enabled
        if (presenter.uploadMedicalDocuments()) {
            tempList.addAll(listOf<ExternalExamConfig>(LabResultsExamConfig(applicationContext), MedicalDocumentsExamConfig(applicationContext), OtherExamConfig(applicationContext)))
        }

        tempList.forEach {
            // A null title becomes an empty string, so the entry is still listed, just with a
            // blank label.
            externalExamsList.add(ExternalExamConfigLight(it.url, it.title() ?: "", it.examIconResourceId()))
        }
    }

    /**
     * super.onBackPressed() is never called here, so leaving the screen depends entirely on the
     * presenter's back().
     */
    override fun onBackPressed() {
        presenter.back()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun getActivityScreenKey(): String {
        // Adds the "ExternalExamHome" prefix to the key the base class returns.
        return "ExternalExamHome" + super.getActivityScreenKey()
    }

    override fun isSecureView(): Boolean {
        return true
    }
}
