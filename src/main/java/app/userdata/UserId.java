/*
 * Value type around a uid string that may be null; equality and the hash code depend only on that
 * string, and EMPTY holds a null uid.
 */
package app.userdata;

public final class UserId {

    public static final UserId EMPTY = new UserId(null);

    public final String uid;

    public UserId(String uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so no subclass or other type is ever equal.
        if (o == null || UserId.class != o.getClass()) return false;

        // Two null uids count as equal, so new UserId(null) equals EMPTY.
        return (uid != null ? uid.equals(((UserId) o).uid) : ((UserId) o).uid == null);
    }

    @Override
    public final int hashCode() {
        // A null uid hashes to 0, which matches how equals treats two null uids as equal.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "User(uid:" + uid + ")";
    }

}
