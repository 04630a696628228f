// Stand-in for Realm: its native library can't load on a JVM, so objects live in memory for the process.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<Class<?>, List<RealmObject>> sTables = new HashMap<>();
    private static final Realm sInstance = new Realm();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        // Clears every in-memory table, so objects do not outlive a new init; real Realm keeps
        // them in its database file.
        sTables.clear();
    }

    public static Realm getDefaultInstance() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) table(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * 新建一个对象，主键取 primaryKeyValue（"12" 这样的字符串会转成 int 主键）；主键已存在则抛异常。
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        // No open transaction is needed here, while Realm throws when createObject is called
        // outside one.
        try {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    Object key = field.getType() == int.class ? Integer.valueOf(primaryKeyValue.toString()) : primaryKeyValue;
                    for (RealmObject row : table(clazz)) {
                        if (key.equals(get(row, field.getName()))) {
                            // Realm throws RealmPrimaryKeyConstraintException for a duplicate key;
                            // this stub throws IllegalArgumentException instead.
                            throw new IllegalArgumentException("Primary key value already exists: " + key);
                        }
                    }
                    E object = clazz.newInstance();
                    field.setAccessible(true);
                    field.set(object, key);
                    table(clazz).add(object);
                    return object;
                }
            }
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void close() {
    }

    private static List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = sTables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            sTables.put(clazz, rows);
        }
        return rows;
    }

    static Object get(RealmObject row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
