/*
 * Shows the pairing QR code as a bitmap: the presenter hands over the data string, and ZXing
 * encodes it into a 512 by 512 bit matrix that is copied pixel by pixel into an image view. Back,
 * from the system or the toolbar arrow, goes to the presenter instead of closing the activity.
 */
package com.torbevik.ui.device_pairing

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity

import nucleus.factory.RequiresPresenter

/**
 * Opened for a result (tyto://show_qr?forResult=10); the controller finishes it with that result
 * once the device has paired.
 */
@RequiresPresenter(DevicePairingQrPresenter::class)
class DevicePairingQrActivity : DaggerNucleusAppCompatActivity<DevicePairingQrPresenter, ActivityComponent>(), DevicePairingQrPresenter.View {

    override fun getActivityScreenKey() = "DevicePairingQr" + super.getActivityScreenKey()

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_pairing_qr)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open until the controller
        // finishes it.
        presenter.leave()
    }

    override fun showQrCode(qrData: String) {
        // Empty data leaves the image view as it was.
        if (qrData.isEmpty()) return
        val matrix = QRCodeWriter().encode(qrData, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // RGB_565 holds pure black and white and uses half the memory of ARGB_8888.
        val bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.RGB_565)
        // A true matrix cell is a dark module; 512 by 512 makes 262,144 setPixel calls on the
        // calling thread.
        for (x in 0 until QR_SIZE) for (y in 0 until QR_SIZE) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        findViewById<ImageView>(R.id.ivQrCode).setImageBitmap(bitmap)
    }

    companion object {
        private const val QR_SIZE = 512
    }
}
