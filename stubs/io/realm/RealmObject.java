// Stand-in for Realm's RealmObject: Realm's native library can't load on a JVM.
package io.realm;

public abstract class RealmObject {
}
