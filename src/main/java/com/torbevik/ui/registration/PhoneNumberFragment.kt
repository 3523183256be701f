/*
 * Collects a phone number as a country dial code plus a local part, and passes the presenter the
 * dial code without '+' and the two joined. On start it loads a country list from a raw JSON
 * resource, splits any saved number into country and local part, and fills the field. Tapping the
 * country label swaps the editor for a searchable list, and picking a row writes that country
 * back. The two labels tv_country_code and tv_phone_code are shared state: detection, the picker
 * and submit all read or write them.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.TytoSearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.toggle.ToggleCellAdapter
import java.util.Locale
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_phone.*
import nucleus.factory.RequiresPresenter
import org.json.JSONArray

@RequiresPresenter(PhoneNumberPresenter::class)
class PhoneNumberFragment : NavigationFragment<PhoneNumberPresenter, FragmentComponent>() {

    /**
     * Full list in resource order; each filter starts from it, so one query never narrows the
     * next.
     */
    private lateinit var allCountryPhoneCodesList: List<CountryPhoneCode>
    private lateinit var countryPhoneCodeAdapter: ToggleCellAdapter
    /**
     * Both stay null until setupSearchView runs from the options menu, so every use goes through
     * safe calls.
     */
    private var searchViewInstance: TytoSearchView? = null
    private var searchViewTextView: TextView? = null

    /**
     * Kept as a field so onDestroyView can remove the same instance; it re-runs the enable check
     * on every edit.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            validateEntry()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        presenter.trackImpression()
        // Must run before the saved number is split, because that step reads the lateinit list and
        // overwrites the default labels set here; in the other order the defaults would replace
        // the detected country.
        initCountryPhoneCodesListUI()
        if(presenter.isEditableMode()) {
            nextBtn.setText(if(presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        edtPhoneNumber.setTextMoveCursor(getCroppedByDialCodeNumber(presenter.getPhone(), presenter.getCountryCode()))
        // Called by hand because the text was set before the watcher was attached, so that fill
        // does not trigger it.
        validateEntry()

        edtPhoneNumber.addTextChangedListener(enableTextWatcher)

        // Keyboard Done acts like the button only while the button is enabled.
        edtPhoneNumber.onKeyboardDoneClicked {
            with(nextBtn) {
                if (isEnabled) performClick()
            }
        }

        nextBtn.onClick {
            // Only the local part is measured, so 6 to 13 characters pass. canErase skips the
            // check, so an empty field then submits an empty phone. A null text counts as out of
            // range.
            if (edtPhoneNumber.text?.length !in PHONE_NUMBER_MIN_LENGTH..PHONE_NUMBER_MAX_LENGTH && !presenter.canErase()) {
                val errorText = getString(R.string.phone_number_length_error, PHONE_NUMBER_MIN_LENGTH.toString(), PHONE_NUMBER_MAX_LENGTH.toString())
                presenter.trackError(errorText)
                Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show()
            } else {
                presenter.trackNext()
                // For the label '+47' and the field '91234567', the phone is '4791234567' and the
                // country code is '47'.
                presenter.setPhone(getEnteredhoneNumber())
                presenter.setCountryCode(getEnteredCode())
                presenter.next()
            }
        }

        showKeyboard(edtPhoneNumber)
        // The search views may still be null here; setupSearchView hides them again once they
        // exist.
        showOrHideDialCodeSelection(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        menu.applyBranding()
        setupSearchView(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initCountryPhoneCodesListUI() {
        // Opening the picker hides the phone editor; only a row click in the list shows it again.
        cl_country_code.onClick {
            hideKeyboard()
            cl_phone_edit.gone()
            showOrHideDialCodeSelection(true)
        }
        tv_country_code.text = DEFAULT_COUNTRY_CODE
        tv_phone_code.text = DEFAULT_COUNTRY_DIAL_CODE

        allCountryPhoneCodesList = readCodesList()
        initCountryPhoneCodesListRV(allCountryPhoneCodesList)
    }

    /**
     * Parses a JSON array of objects with name, dial_code and code keys; a missing key makes
     * getString throw. List order follows the file.
     */
    private fun readCodesList(): List<CountryPhoneCode> = mutableListOf<CountryPhoneCode>().also {
        val inputStream = this.resources.openRawResource(R.raw.countries_phone_codes_min)
        val content = inputStream.bufferedReader().use { it.readText() }
        with(JSONArray(content)) {
            val total = length()
            if (total > 0) {
                for (i in 0 until total) {
                    val json = getJSONObject(i)
                    it.add(CountryPhoneCode("${json.getString("name")}", "${json.getString("dial_code")}", "${json.getString("code")}"))
                }
            }
        }
    }

    private fun initCountryPhoneCodesListRV(codesList: List<CountryPhoneCode>) {

        countryPhoneCodeAdapter = ToggleCellAdapter().apply {
            registerCell(CountryPhoneCode::class.java, CountryPhoneCodeCell::class.java, object : CountryPhoneCodeCell.CountryPhoneCodeCellListener {
                // A row click restores the editor, closes the picker and copies the chosen country
                // into the two labels.
                override fun onCellClicked(item: CountryPhoneCode?) {
                    item?.let {
                        with(cl_phone_edit) {
                            visible()
                        }
                        showOrHideDialCodeSelection(false)
                        tv_country_code.text = it.code
                        tv_phone_code.text = it.dialCode
                        tv_phone_code.requestLayout()
                    }
                }
            })
        }
        rv_dial_codes_list.layoutManager = LinearLayoutManager(TorbeVikApplication.instance, RecyclerView.VERTICAL, false)
        rv_dial_codes_list.adapter = countryPhoneCodeAdapter
        getBrandingHelperInstance().checkRecyclerViews(rv_dial_codes_list)
        countryPhoneCodeAdapter.addItems(codesList)
    }

    private fun showOrHideDialCodeSelection(isShow: Boolean) {
        if (isShow) {
            this.cl_dial_code_selection.visible()
            searchViewInstance?.visible()
            searchViewTextView?.visible()
            searchViewTextView?.requestFocus()
        } else {
            this.cl_dial_code_selection.gone()
            searchViewInstance?.gone()
            searchViewTextView?.gone()
            searchViewTextView?.clearFocus()
        }
        searchViewInstance?.showOrHideCloseButton(isShow)
    }

    /**
     * Matching ignores case. A country matches if its code starts with the query, any word of its
     * name (split on spaces or '/') starts with it, or its dial code contains it. Code-prefix
     * matches go to the front in reverse list order, since each is inserted at index 0. The others
     * keep list order after them.
     */
    private fun filterCountryPhoneCodesListByQuery(query: String): List<CountryPhoneCode> {
        val lowerCaseQuery = query.toLowerCase(Locale.US)
        val matchesList = mutableListOf<CountryPhoneCode>()
        allCountryPhoneCodesList.forEach {
            if (it.code.toLowerCase(Locale.US).startsWith(lowerCaseQuery) ||
                it.name.toLowerCase(Locale.US).split(" ", "/").any { it.startsWith(lowerCaseQuery) } ||
                it.dialCode.toLowerCase(Locale.US).contains(lowerCaseQuery)) {
                if (it.code.toLowerCase(Locale.US).startsWith(lowerCaseQuery)) {
                    matchesList.add(0, it)
                } else {
                    matchesList.add(it)
                }
            }
        }
        return matchesList
    }

    /**
     * Returns the local part and sets both country labels as a side effect. Given the dial code
     * '47' and the number '4791234567', it finds '+47' and returns the text after the first '47',
     * which is '91234567'. With no known dial code, it falls through to prefix detection.
     */
    private fun getCroppedByDialCodeNumber(number: String?, dialCode: String?): String {
        if (number.isNullOrEmpty()) {
            return ""
        }
        if (!dialCode.isNullOrEmpty() || number.length <= 3) {
            getCountryPhoneCodeByDialCode(dialCode)?.let {
                tv_country_code.text = it.code
                tv_phone_code.text = it.dialCode
                return number.substringAfter(dialCode ?: "")
            }
        }
        // Detect the dial code from the leading characters, longest prefix first
        val maxLengthTester = min(5, number.length - 2)
        var firstNumbers: String
        var firstNumbersWithPlus: String
        for (i in maxLengthTester downTo 1) {
            firstNumbers = number.substring(0, i)
            firstNumbersWithPlus = number.substring(0, i + 1)
            allCountryPhoneCodesList.forEach {
                // Each prefix length is tried against every country before a shorter one. For
                // '+4791234567', i = 2 compares '+47' and returns '91234567'. The else branch
                // covers numbers stored without '+', so '4791234567' also yields '91234567'.
                if (it.dialCode == firstNumbersWithPlus) {
                    tv_country_code.text = it.code
                    tv_phone_code.text = it.dialCode
                    return number.substring(i + 1)
                } else if (it.dialCode.substring(1) == firstNumbers) {
                    tv_country_code.text = it.code
                    tv_phone_code.text = it.dialCode
                    return number.substring(i)
                }
            }
        }
        return number
    }

    /**
     * Takes a code without '+', in the form getEnteredCode produces, and returns the first country
     * with that dial code, or null.
     */
    private fun getCountryPhoneCodeByDialCode(dialCode: String?): CountryPhoneCode? {
        if (dialCode != null) {
            val plusDialCode = "+$dialCode"
            allCountryPhoneCodesList.forEach {
                if (it.dialCode == plusDialCode) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Returns empty rather than a bare dial code when the field is empty.
     */
    private fun getEnteredhoneNumber(): String {
        val countryDialCode = getEnteredCode()
        val phoneCode = edtPhoneNumber.text.toString()
        return if (phoneCode.isEmpty()) {
            ""
        } else countryDialCode + phoneCode
    }

    /**
     * Drops the label's first character, so the label must start with '+' as the default does;
     * '+1' gives '1'.
     */
    private fun getEnteredCode(): String = tv_phone_code.text.toString().substring(1)

    private fun validateEntry() {
        // Blank text disables the button unless the presenter allows erasing.
        nextBtn.isEnabled = !edtPhoneNumber.text.isNullOrBlank() || presenter.canErase()
    }

    override fun onDestroyView() {
        // The watcher field outlives the view, so it is detached before the view is destroyed.
        edtPhoneNumber.removeTextChangedListener(enableTextWatcher)
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }

    /**
     * Runs from onCreateOptionsMenu after the adapter exists. Each keystroke replaces the
     * adapter's items and highlight text.
     */
    private fun setupSearchView(menu: Menu?) {
        val searchItem: MenuItem? = menu?.findItem(R.id.menu_search)
        val searchView = searchItem?.actionView as TytoSearchView
        searchView.queryHint = getString(R.string.KEY_REGISTRATION_SELECT_COUNTRY)
        searchView.isIconified = false
        searchView.initCloseButton()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                this@PhoneNumberFragment.hideKeyboard()
                return true
            }
            override fun onQueryTextChange(query: String): Boolean {
                // An empty query restores the full list and clears the highlight.
                if (query.isEmpty()) {
                    countryPhoneCodeAdapter.setTextToHighlight(null)
                    countryPhoneCodeAdapter.items = allCountryPhoneCodesList
                } else {
                    countryPhoneCodeAdapter.setTextToHighlight(query)
                    countryPhoneCodeAdapter.items = filterCountryPhoneCodesListByQuery(query)
                }
                searchViewInstance?.updateCloseButtonTintAccordingToText(query)
                return true
            }
        })
        searchViewInstance = searchView
        // The inner text field is kept so showOrHideDialCodeSelection can show, focus or hide it.
        val searchPlate: SearchView.SearchAutoComplete = searchView.findViewById(R.id.search_src_text)
        searchPlate.tag = "branding.EditText_textSelectionCursorBubbleColor.colorTytoDark_textColor.colorTytoDark_textColorHintFull.colorTytoDark_brandingEnd"
        searchPlate.setTextColor(resources.getColor(R.color.colorGunMetal))
        searchPlate.setHintTextColor(resources.getColor(R.color.colorGunMetal))
        getBrandingHelperInstance().applyBranding(searchPlate)
        searchViewTextView = searchPlate
        searchViewInstance?.updateCloseButtonTintAccordingToText("")
        // Starts hidden; tapping the country label shows it.
        showOrHideDialCodeSelection(false)
    }

    companion object {
        /**
         * Bounds apply only to the local part and are checked on submit.
         */
        const val PHONE_NUMBER_MAX_LENGTH = 13
        const val PHONE_NUMBER_MIN_LENGTH = 6
        /**
         * Shown until a saved number or a pick replaces it. The dial code keeps its '+' because
         * getEnteredCode strips the first character.
         */
        const val DEFAULT_COUNTRY_CODE = "US/CA"
        const val DEFAULT_COUNTRY_DIAL_CODE = "+1"
    }
}
