/*
 * Screen that takes a username and asks its presenter to send a password reset request. Views are
 * looked up by id each time they are used. Typing toggles the send button's enabled state,
 * pressing Done clicks that button, and a click validates the text before calling the presenter's
 * reset. The presenter reaches the progress indicator through progressView; showSuccess does
 * nothing here.
 */
package com.torbevik.ui.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.SimpleProgressView
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.onClick
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ForgotPasswordPresenter::class)
class ForgotPasswordActivity : DaggerNucleusAppCompatActivity<ForgotPasswordPresenter, ActivityComponent>(), ForgotPasswordPresenter.View {

	/**
	 * Built on first access, so SimpleProgressView gets the already constructed activity.
	 */
	val progress: ProgressView by lazy { SimpleProgressView(this) }

	override val progressView: ProgressView
		get() = progress

	/**
	 * Prefixes the superclass key, giving "ForgotPassword" followed by whatever the base returns.
	 */
	override fun getActivityScreenKey() = "ForgotPassword" + super.getActivityScreenKey()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_forgot_password)
		setSupportActionBar(findViewById<View>(R.id.toolbarWrapper).findViewById(R.id.toolbar) as Toolbar?)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		findViewById<View>(R.id.toolbarWrapper).findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

		(findViewById<View>(R.id.usernameEt) as EditText).setOnEditorActionListener { _, action, _ ->
			if (action == EditorInfo.IME_ACTION_DONE) findViewById<Button>(R.id.sendBtn).performClick()
			// Returning false leaves the action unconsumed, so the keyboard's default Done
			// handling still runs after the click.
			false
		}

		(findViewById<View>(R.id.usernameEt) as EditText).addTextChangedListener(object : CommonTextWatcher() {
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				(findViewById<View>(R.id.sendBtn) as Button).isEnabled = !s.isBlank()
			}
		})

		findViewById<Button>(R.id.sendBtn).onClick {
			val username = (findViewById<View>(R.id.usernameEt) as EditText).getText().toString()
			// validate also sets or clears the field error, so reset runs only for non-blank
			// input.
			if (validate(username)) presenter.reset(username)
		}
	}

	/**
	 * Returns true for non-blank text; "   " counts as blank, shows the validation message and
	 * returns false.
	 */
	private fun validate(username: String): Boolean {
		val flag = username.isBlank()
		(findViewById<View>(R.id.usernameEt) as EditText).error = if (flag)
			getString(R.string.reset_password_validation)
		else null
		return !flag
	}

	override fun shouldRegisterService() = false

	/**
	 * The presenter's injected dependencies come from the component returned by
	 * appComponent.plus().
	 */
	override fun presenterComponent() = TorbeVikApplication.appComponent.plus()

	override fun showSuccess(messageId: Int) {}
}
