// Stand-in for the TV launcher's provider (authority "android.media.tv", part of the TV, not of the app): the
// channels and preview programmes tables in an in-memory SQLite database, read and written by uri as TvContract
// builds them (channel, channel/<id>, preview_program, preview_program?channel=<id>). Columns appear as they are used.
package stubs.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class TvLauncherProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (t in listOf("channel", "preview_program")) db.execSQL("CREATE TABLE $t (_id INTEGER PRIMARY KEY AUTOINCREMENT)")
        return true
    }

    /** Table, and the selection the uri adds (a row id, or a channel's programmes). */
    private fun target(uri: Uri, selection: String?, args: Array<String>?): Triple<String, String?, Array<String>?> {
        val table = uri.pathSegments[0]
        val (where, value) = when {
            uri.pathSegments.size > 1 -> "_id = ?" to uri.lastPathSegment
            uri.getQueryParameter("channel") != null -> "channel_id = ?" to uri.getQueryParameter("channel")
            else -> return Triple(table, selection, args)
        }
        return Triple(table, listOfNotNull(where, selection).joinToString(" AND ") { "($it)" }, arrayOf(value!!) + (args ?: emptyArray()))
    }

    private fun columns(table: String, names: Collection<String>) {
        val have = db.rawQuery("PRAGMA table_info($table)", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet() }
        names.filter { it !in have }.forEach { db.execSQL("ALTER TABLE $table ADD COLUMN $it") }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val table = uri.pathSegments[0]
        columns(table, values?.keySet().orEmpty())
        return ContentUris.withAppendedId(Uri.parse("content://android.media.tv/$table"), db.insert(table, null, values))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (table, where, args) = target(uri, selection, selectionArgs)
        columns(table, projection?.toList().orEmpty())
        return db.query(table, projection, where, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        columns(table, values?.keySet().orEmpty())
        return db.update(table, values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, where, args) = target(uri, selection, selectionArgs)
        // a channel's preview programmes go with it
        if (table == "channel") db.query(table, arrayOf("_id"), where, args, null, null, null).use { c ->
            while (c.moveToNext()) db.delete("preview_program", "channel_id = ?", arrayOf(c.getString(0))) }
        return db.delete(table, where, args)
    }

    override fun getType(uri: Uri): String? = null
}
