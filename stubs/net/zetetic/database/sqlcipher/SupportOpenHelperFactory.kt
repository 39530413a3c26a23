/*
 * Stand-in for SQLCipher for Android's SupportOpenHelperFactory (net.zetetic:sqlcipher-android).
 * The served library's native SQLCipher is built for Android devices and can't load in the JVM
 * that hosts the SDK here, so this factory hands on to androidx.sqlite's framework helper: the
 * same SQLite database, not encrypted; the key the SDK passes is taken and not applied.
 */
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(@Suppress("unused") private val password: ByteArray?) : SupportSQLiteOpenHelper.Factory {
    private val framework = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        framework.create(configuration)
}
