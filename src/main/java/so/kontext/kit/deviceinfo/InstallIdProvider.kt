/*
 * Keeps one random id for this install of the app in its SharedPreferences.
 */
package so.kontext.kit.deviceinfo

import android.content.Context
import java.util.UUID

object InstallIdProvider {

    private const val PREFS_NAME = "so.kontext.kit.deviceinfo"
    private const val KEY_INSTALL_ID = "install_id"

    /** Makes and stores the id on the first call; every later call returns the stored one. */
    @Synchronized
    fun getOrCreate(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        prefs.getString(KEY_INSTALL_ID, null)?.let { return it }
        val installId = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_INSTALL_ID, installId).apply()
        return installId
    }
}
