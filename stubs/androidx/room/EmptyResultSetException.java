// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (served only at 2.0.0 and
// 2.8.x, neither of which fits room-runtime 2.6.1): thrown by a generated DAO when a query that
// must return a row returns none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

  public EmptyResultSetException(String message) {
    super(message);
  }
}
