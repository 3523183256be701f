/*
 * Wraps an Android Keystore AES/CBC/PKCS7 key that needs user authentication, so a stored password
 * can be encrypted and later decrypted only after a biometric prompt succeeds. A caller gets a
 * cipher from getCipherForEncrypt or getCipherForDecrypt and passes it to showBiometricPrompt.
 * Only inside the success callback, where the prompt has unlocked the cipher, does the caller use
 * it, for example with decodePassword. Both directions share the one alias KEY_NAME, and the IV
 * made at encryption must be kept to rebuild the decrypt cipher. The file also puts a tinted
 * fingerprint icon in a password field and opens the prompt when the icon is tapped.
 */
package com.torbevik.utils

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.pxToDp
import java.security.KeyStore
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * Alias of the single keystore entry used for both encrypting and decrypting; generating a key
 * again under it replaces the old one.
 */
private const val KEY_NAME = "tyto_user_credentials"
private const val ANDROID_KEY_STORE = "AndroidKeyStore"

class BiometricUtils {

    companion object {

        /**
         * Expects the IV as Base64 without line breaks; the resulting bytes feed
         * getCipherForDecrypt.
         */
        fun decodeEncryptionIv(encryptionIvBase64: String): ByteArray {
            return Base64.decode(encryptionIvBase64, Base64.NO_WRAP)
        }

        /**
         * The cipher must be one handed back by showBiometricPrompt's success callback,
         * initialised for decryption with the matching IV; doFinal fails otherwise.
         */
        fun decodePassword(cipher: Cipher, encryptedPasswordBase64: String): String {
            val encryptedPassword = Base64.decode(encryptedPasswordBase64, Base64.NO_WRAP)
            return cipher.doFinal(encryptedPassword).toString(Charsets.UTF_8)
        }

        /**
         * Builds the key spec: AES for both directions, CBC with PKCS7 padding, usable only after
         * user authentication, which is why each cipher must pass through the biometric prompt
         * before doFinal.
         */
        private fun generateSecretKey(invalidatedByBiometricEnrollment: Boolean): SecretKey {

            // Can be used to check if a new biometrics was added to the device.
            // only for devices with API 24 (Android 7.0)+
            val builder = KeyGenParameterSpec.Builder(
                KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)

            // setInvalidatedByBiometricEnrollment exists only from API 24; when true, enrolling a
            // new fingerprint makes the key permanently unusable, so getCipherForDecrypt then
            // returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment)
            }
            return generateSecretKey(builder.build())
        }

        /**
         * Generating inside AndroidKeyStore stores the key under the spec's alias, which is how
         * getSecretKey finds it later.
         */
        private fun generateSecretKey(keyGenParameterSpec: KeyGenParameterSpec): SecretKey {

            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEY_STORE
            )

            keyGenerator.init(keyGenParameterSpec)
            return keyGenerator.generateKey()
        }

        /**
         * Returns null when no entry exists under KEY_NAME or the entry is not a secret key.
         */
        private fun getSecretKey(): SecretKey? {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)

            // Before the keystore can be accessed, it must be loaded.
            keyStore.load(null)

            // check if key already there in keystore, is so return
            return keyStore.getKey(KEY_NAME, null) as? SecretKey
        }

        /**
         * Each call generates a new key that replaces any earlier one under KEY_NAME, so anything
         * encrypted before can no longer be decrypted. Initialising without an IV lets the cipher
         * pick a random one, readable from cipher.iv, which must be kept for decryption.
         */
        fun getCipherForEncrypt(): Cipher {
            val cipher = getCipher()
            val secretKey = generateSecretKey(true)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            return cipher
        }

        /**
         * Returns null when no key exists or when init throws, as happens after the key was
         * invalidated by a new biometric enrollment or when the IV length is wrong.
         */
        fun getCipherForDecrypt(encryptionIv: ByteArray): Cipher? {
            val secretKey = getSecretKey()
            secretKey?.let {
                return try {
                    val cipher = getCipher()
                    val ivParams = IvParameterSpec(encryptionIv)
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams)
                    cipher
                } catch (e: Exception) {
                    null
                }

            }
            return null
        }

        /**
         * @return A Cipher instance using AES encryption model.
         */

        private fun getCipher(): Cipher {
            // The transformation must match the block mode and padding set on the key, or init
            // rejects the key.
            return Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES
                        + "/"
                        + KeyProperties.BLOCK_MODE_CBC
                        + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        }


        /**
         * Shows the system biometric dialog bound to the given cipher, with results arriving on
         * the main thread through success or fail. Fails at once, without showing anything, when
         * the context is not a FragmentActivity or the cipher is null.
         */
        fun showBiometricPrompt(
            context: Context,
            cipher: Cipher?,
            title: String,
            subtitle: String,
            description: String,
            cancel: String,
            success: (Cipher) -> Unit,
            fail: (String) -> Unit
        ) {

            if (context !is FragmentActivity) {
                fail("Passed context is not instance of FragmentActivity!")
                return
            }

            val biometricCallbacks = getAuthenticationCallback(
                success, fail
            )
            // BiometricPrompt needs a FragmentActivity to host its dialog, hence the check above.
            val biometricPrompt = BiometricPrompt(context, getMainThreadExecutor(), biometricCallbacks)
            val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButtonText(cancel)
                .build()

            // Wrapping the cipher in a CryptoObject ties a successful scan to unlocking that
            // cipher's key.
            cipher?.let {
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(it))
            } ?: fail("cipher is null!")
        }

        private fun getAuthenticationCallback(
            success: (Cipher) -> Unit,
            fail: (String) -> Unit
        ): BiometricPrompt.AuthenticationCallback {
            return object : BiometricPrompt.AuthenticationCallback() {

                /**
                 * Also reached when the user presses the negative (cancel) button or dismisses the
                 * dialog; the prompt is already closed by then.
                 */
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    fail("An unrecoverable error has been encountered and the operation is complete.\nerrorCode: $errorCode;\nerrString: $errString;")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    TytoLogger.d(
                        TytoModuleEnum.TytoModule.TytoModuleGeneral,
                        "BiometricPrompt.AuthenticationCallback onAuthenticationSucceeded"
                    )
                    super.onAuthenticationSucceeded(result)
                    // The cipher passed to success comes from the result's CryptoObject and is now
                    // authorised for use.
                    result.cryptoObject?.cipher?.let {
                        success(it)
                    } ?: fail("onAuthenticationSucceeded, but cipher is null :(")
                }

                /**
                 * Called for each unrecognised attempt while the dialog stays open, so fail can
                 * fire several times before a final success or error.
                 */
                override fun onAuthenticationFailed() {
                    fail("Biometric is valid but not recognized!")
                }
            }
        }

        /**
         * Returns BiometricManager's status code, where BIOMETRIC_SUCCESS means a prompt can be
         * shown; it uses the application instance, so no activity is needed.
         */
        fun canAuthenticateWithBiometrics(): Int {
            val biometricManager: BiometricManager =
                BiometricManager.from(TorbeVikApplication.instance)
            return biometricManager.canAuthenticate()
        }

        /**
         * Simple single thread main executor
         *
         * Context.getMainExecutor() is only available from Api level 28, so this posts
         * runnables to the main looper instead.
         */
        private fun getMainThreadExecutor(): Executor {
            return MainThreadExecutor()
        }

        /**
         * Posts each runnable to the main looper, so authentication callbacks can touch views
         * directly.
         */
        private class MainThreadExecutor : Executor {
            private val handler = Handler(Looper.getMainLooper())

            override fun execute(r: Runnable) {
                handler.post(r)
            }
        }

        /**
         * Places a fingerprint icon at the end of the field, on the right or on the left when the
         * layout_direction string is rtl, and calls openBiometricDialog when a touch ends on it.
         */
        fun checkBiometricIconVisibilityConditions(
            context: Context,
            textInputEditText: TextInputEditText,
            isLoginScreen: Boolean = false,
            openBiometricDialog: () -> Unit
        ) {
            val size = context.resources.getDimensionPixelSize(R.dimen.biometric_icon_size_on_password)
            val biometricIcon = context.resources.getDrawable(R.drawable.ic_fingerprint_black_64dp, null)
            val brandingHelper = BrandingHelper.getInstance()
            // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds
            // variant, draws with the drawable's own bounds.
            biometricIcon.setBounds(0, 0, size, size)
            // On the login screen the icon is white unless a branding color other than the primary
            // one is enabled; elsewhere it always takes the branding or primary color.
            biometricIcon.setTint(
                if (isLoginScreen) {
                    if (brandingHelper.isBrandingColorEnabledAndNotPrimary()) brandingHelper.getBrandingOrPrimaryColor(context)
                    else ContextCompat.getColor(context, android.R.color.white)
                }
                else {
                    brandingHelper.getBrandingOrPrimaryColor(context)
                }
            )
            // SRC_IN keeps the icon's shape and replaces its colours with the tint.
            biometricIcon.setTintMode(PorterDuff.Mode.SRC_IN)

            if (context.getString(R.string.layout_direction) != "rtl") {
                textInputEditText.setCompoundDrawables(null, null, biometricIcon, null);
            } else {
                textInputEditText.setCompoundDrawables(biometricIcon, null, null, null);
            }

            textInputEditText.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    var openSecurity = false
                    // Only the finger lift is checked, so a tap opens the dialog once rather than
                    // on every move event.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // touch on the biometric icon
                        if (
                            (context.getString(R.string.layout_direction) != "rtl" &&
                                    event.x >= textInputEditText.width - textInputEditText.compoundDrawables[2].bounds.width() - context.pxToDp(5))
                            || (
                                    context.getString(
                                        R.string.layout_direction
                                    ) == "rtl" &&
                                            event.x <= textInputEditText.compoundDrawables[0].bounds.width() + context.pxToDp(5)
                                    )
                        ) {
                            // The hit area is the icon width plus a small margin from the edge;
                            // for example, in LTR with a 600 px field and a 48 px icon, a lift at
                            // x of 552 minus the margin or more counts.
                            openSecurity = true
                        }
                        if (openSecurity) {
                            openBiometricDialog()
                        }
                    }
                    // Returning true only for icon taps consumes those touches; other touches
                    // return false, so the field keeps its normal cursor and focus handling.
                    return openSecurity
                }
            })

        }
    }
}
