/*
 * Turns the rows of a query on the `notifications` table into a list of Settings objects.
 * NotificationRepository passes an instance, with its query j, to the database's e.b call; each
 * call() opens a cursor on the DAO's database, reads every row in cursor order and closes the
 * cursor before returning.
 */
package app.dao;

import android.database.Cursor;

import app.data2.Settings;

import f.w.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class NotificationQueryCallable implements Callable {

  public final NotificationDaoImpl dao;
  public final j query;

  public NotificationQueryCallable(NotificationDaoImpl dao, j query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Settings> call() {
    final Cursor _cursor = f.w.p.b.b(dao.database, query, false, null);
    try {
      // The eleven column positions are looked up once before the loop and reused for every row.
      final int _cursorIndexOfId = f.t.t.b.i(_cursor, "id");
      final int _cursorIndexOfHour = f.t.t.b.i(_cursor, "hour");
      final int _cursorIndexOfMinute = f.t.t.b.i(_cursor, "minute");
      final int _cursorIndexOfEnable = f.t.t.b.i(_cursor, "enable");
      final int _cursorIndexOfMonday = f.t.t.b.i(_cursor, "monday");
      final int _cursorIndexOfTuesday = f.t.t.b.i(_cursor, "tuesday");
      final int _cursorIndexOfWednesday = f.t.t.b.i(_cursor, "wednesday");
      final int _cursorIndexOfThursday = f.t.t.b.i(_cursor, "thursday");
      final int _cursorIndexOfFriday = f.t.t.b.i(_cursor, "friday");
      final int _cursorIndexOfSaturday = f.t.t.b.i(_cursor, "saturday");
      final int _cursorIndexOfSunday = f.t.t.b.i(_cursor, "sunday");
      // Presized to the row count; no rows yields an empty list, not null.
      final List<Settings> _result = new ArrayList<Settings>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Settings _item;
        final int _tmpId;
        // Unlike DataQueryCallable, the id is read first and passed to the constructor together
        // with the other ten values.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpEnable;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnable);
        // Each stored integer becomes true when non-zero, so any value other than 0, not only 1,
        // sets the flag; for example 2 reads as true.
        _tmpEnable = _tmp != 0;
        final boolean _tmpMonday;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMonday);
        _tmpMonday = _tmp_1 != 0;
        final boolean _tmpTuesday;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTuesday);
        _tmpTuesday = _tmp_2 != 0;
        final boolean _tmpWednesday;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfWednesday);
        _tmpWednesday = _tmp_3 != 0;
        final boolean _tmpThursday;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfThursday);
        _tmpThursday = _tmp_4 != 0;
        final boolean _tmpFriday;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfFriday);
        _tmpFriday = _tmp_5 != 0;
        final boolean _tmpSaturday;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfSaturday);
        _tmpSaturday = _tmp_6 != 0;
        final boolean _tmpSunday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSunday);
        _tmpSunday = _tmp_7 != 0;
        _item = new Settings(_tmpId,_tmpHour,_tmpMinute,_tmpEnable,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even when a column read throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Calls m on the query when the garbage collector finalizes this callable.
    query.m();
  }
}
