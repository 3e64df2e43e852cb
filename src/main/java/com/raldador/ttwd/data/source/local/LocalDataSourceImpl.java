package com.raldador.ttwd.data.source.local;

/**
 * The local source behind the repository. The app keeps its local data in MMKV and DBRecordManger,
 * so it holds nothing of its own.
 */
public class LocalDataSourceImpl {
    private static volatile LocalDataSourceImpl INSTANCE = null;

    private LocalDataSourceImpl() {
    }

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }
}
