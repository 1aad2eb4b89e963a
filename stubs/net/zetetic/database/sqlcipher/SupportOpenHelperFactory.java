// Stand-in for net.zetetic.database.sqlcipher.SupportOpenHelperFactory of sqlcipher-android, whose
// native library is built for Android devices and does not load on this JVM. It hands each database
// on to androidx.sqlite's framework helper (the platform's SQLite), without encryption: the password
// is kept but not applied.
package net.zetetic.database.sqlcipher;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final byte[] password;

    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
