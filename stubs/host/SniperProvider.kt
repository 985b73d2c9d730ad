// Stand-in for the set-top box's utilities provider (authority com.cydara.stb.utils.provider, a part of the box, not of
// the app), which SniperManager reads: content://com.cydara.stb.utils.provider/utils, one row a type with the columns
// type and value, queried by "type = ?". The rows come from stubs/backend/data/sniper.json: resource (the box's strings,
// each in "en" and "zh-Hant"), config (each entry's "value"), version, ecid (the box's id) and dpid.
package stubs.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.google.gson.JsonParser
import stubs.backend.Backend
import java.io.File

class SniperProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE utils (type TEXT PRIMARY KEY, value TEXT)")
        val rows = JsonParser.parseString(File(Backend.findDataDir(), "sniper.json").readText()).asJsonObject
        for ((type, value) in rows.entrySet())
            db.insert("utils", null, ContentValues().apply { put("type", type); put("value", if (value.isJsonPrimitive) value.asString else value.toString()) })
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("utils", projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
