// Stand-in for Realm's RealmQuery: Realm's native library can't load on a JVM.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> mRows;

    RealmQuery(List<E> rows) {
        mRows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        List<E> rows = new ArrayList<>();
        for (E row : mRows) {
            if (value.equals(Realm.get(row, fieldName))) {
                rows.add(row);
            }
        }
        return new RealmQuery<>(rows);
    }

    public long count() {
        return mRows.size();
    }
}
