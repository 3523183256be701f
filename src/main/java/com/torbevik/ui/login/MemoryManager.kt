/*
 * Measures device RAM and storage, writes the readings to the debug log and warns the user when
 * the app's internal storage is almost full. validateDiscSpace is the entry point. It calls the
 * size getters, turns bytes into megabytes and logs each reading through returnToDecimalPlaces.
 * When free space under filesDir falls in the low band set by MIN_MEMORY, showUserAlert hands a
 * dialog URL to the dispatcher.
 */
package com.torbevik.ui.login

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.torbevik.R
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.IActionDispatcher
import java.io.File
import java.text.DecimalFormat

class MemoryManager(val context: Context , var dispatcher: IActionDispatcher) {
    /**
     * The storage getters return bytes, so each figure is divided by 1024*1024 with integer
     * division, which truncates: 3,500,000 free bytes becomes 3 MB. The RAM getters already return
     * whole megabytes.
     */
    fun validateDiscSpace(){
        val ramMB: Long = totalRamMemorySize()
        val freeramMB: Long = freeRamMemorySize()


        val ToInternalMemory: Long = getTotalInternalMemorySize() / (1024 * 1024)
        val AvailableExternalMemory: Long = getAvailableExternalMemorySize() / (1024 * 1024)


        val TotalExternalMemory: Long = getTotalExternalMemorySize() / (1024 * 1024)
        val AvailableInternalMemory: Long = getAvailableInternalMemorySize() / (1024 * 1024)


        // Free space is read from the app's own files directory. This is the only figure the alert
        // decision uses; the other readings are only logged.
        val files = context.filesDir
        val fileInternal = File(files.absoluteFile.toString())
        val freeBytesInternal = fileInternal.freeSpace / (1024 * 1024)

        val freeBytesExternal = Environment.getExternalStorageDirectory().freeSpace / (1024 * 1024)



        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MemoryManager-freeBytesInternal-" + returnToDecimalPlaces(freeBytesInternal) + " freeBytesExternal-" + returnToDecimalPlaces(freeBytesExternal))
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MemoryManager-totalRamValue-" + returnToDecimalPlaces(ramMB) + " freeRamValue-" + returnToDecimalPlaces(freeramMB) + " usedRamValue-" + returnToDecimalPlaces(ramMB - freeramMB))

        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MemoryManager-totalExternalMemorySize-" + returnToDecimalPlaces(TotalExternalMemory) + " availableExternalMemorySize-" + returnToDecimalPlaces(AvailableExternalMemory) + " usedExternalMemorySize-" + returnToDecimalPlaces(TotalExternalMemory - AvailableExternalMemory))
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "MemoryManager-totalInternalMemorySize-" + returnToDecimalPlaces(ToInternalMemory) + " availableInternalMemorySize-" + returnToDecimalPlaces(AvailableInternalMemory) + " usedInternal-" + returnToDecimalPlaces(ToInternalMemory - AvailableInternalMemory))
        // With MIN_MEMORY at 5 the range is 1..4, so the alert shows for 1 to 4 MB free. A reading
        // of 0 MB, such as under 1 MB after truncation, shows nothing, and so does 5 MB or more.
        if(freeBytesInternal in 1..(MIN_MEMORY-1)){
            showUserAlert()
        }


    }

    private fun showUserAlert(){
        // Title, message and button text come from localized string resources. The OK button's
        // action yields the dismiss URL, and the dialog can also be cancelled.
        val dialogUrl = DialogUrlBuilder("tyto://general/status", {}).message(LocalizationHelper.getNativeIdByResourceId(R.string.dialog_msg_low_memory).toString()).title(LocalizationHelper.getNativeIdByResourceId(R.string.dialog_msg_low_memory_title).toString()).positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString(), { "tyto://general/dismiss" })
                .asCancelable().prepare()
        dispatcher.dispatchUrl(dialogUrl)
    }

    /**
     * The pattern #.00 adds two zero decimals to a whole number and drops a zero integer digit:
     * 1234 gives 1234.00, while 0 gives .00.
     */
    private fun returnToDecimalPlaces(values: Long):String{
        val df = DecimalFormat("#.00")
        return df.format(values)
    }


    /**
     * Size is block count times block size. For example, 1,000,000 blocks of 4096 bytes is
     * 4,096,000,000 bytes, about 3906 MB once divided by the caller. The method returns 0 when
     * external storage is not mounted.
     */
    fun getTotalExternalMemorySize(): Long {
        if (externalMemoryAvailable()) {
            val path: File = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.getPath())
            val blockSize: Long = stat.getBlockSizeLong()
            val totalBlocks: Long = stat.getBlockCountLong()
            return totalBlocks * blockSize
        } else {
            return 0
        }
    }

    /**
     * Counts only the blocks available to the app rather than all free blocks. Like the total, it
     * returns 0 when storage is not mounted.
     */
    fun getAvailableExternalMemorySize(): Long {
        if (externalMemoryAvailable()) {
            val path: File = Environment.getExternalStorageDirectory()
            val stat = StatFs(path.path)
            val blockSize: Long = stat.getBlockSizeLong()
            val availableBlocks: Long = stat.getAvailableBlocksLong()
            return availableBlocks * blockSize
        } else {
            return 0
        }
    }

    /**
     * True only when the state equals MEDIA_MOUNTED, so a read-only mount counts as unavailable
     * and both external getters return 0.
     */
    fun externalMemoryAvailable(): Boolean {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED
        )
    }

    /**
     * Internal figures come from the data directory and need no mount check.
     */
    fun getAvailableInternalMemorySize(): Long {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.getBlockSizeLong()
        val availableBlocks: Long = stat.getAvailableBlocksLong()
        return availableBlocks * blockSize
    }

    fun getTotalInternalMemorySize(): Long {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize: Long = stat.getBlockSizeLong()
        val totalBlocks: Long = stat.getBlockCountLong()
        return totalBlocks * blockSize
    }

    /**
     * availMem is in bytes; dividing by 1048576 gives whole megabytes, truncated.
     */
    fun freeRamMemorySize(): Long {
        val mi = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        return mi.availMem / 1048576L
    }

    fun totalRamMemorySize(): Long {
        val mi = ActivityManager.MemoryInfo()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getMemoryInfo(mi)
        return mi.totalMem / 1048576L
    }

    /**
     * MIN_MEMORY can be read from anywhere but set only inside this class, which never sets it.
     * The threshold therefore stays at 5 MB.
     */
    companion object {
        var MIN_MEMORY = 5
            private set
    }
}
