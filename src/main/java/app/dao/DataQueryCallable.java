/*
 * Turns the rows of a query on the `data` table into a list of BloodSugarEntry objects.
 * DataRepository hands an instance, together with its query j, to the database's e.b call; each
 * call() opens a fresh cursor on the DAO's database, maps every row in cursor order and closes the
 * cursor before returning.
 */
package app.dao;

import android.database.Cursor;

import app.data2.BloodSugarEntry;

import f.w.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public class DataQueryCallable implements Callable {

  public final DataDaoImpl dao;
  public final j query;

  public DataQueryCallable(DataDaoImpl dao, j query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<BloodSugarEntry> call() {
    final Cursor _cursor = f.w.p.b.b(dao.database, query, false, null);
    try {
      // The ten column positions are looked up once, before the loop, and reused for every row.
      final int _cursorIndexOfId = f.t.t.b.i(_cursor, "id");
      final int _cursorIndexOfSugar = f.t.t.b.i(_cursor, "sugar");
      final int _cursorIndexOfUnit = f.t.t.b.i(_cursor, "unit");
      final int _cursorIndexOfBefore = f.t.t.b.i(_cursor, "before");
      final int _cursorIndexOfAfter = f.t.t.b.i(_cursor, "after");
      final int _cursorIndexOfBreakfast = f.t.t.b.i(_cursor, "breakfast");
      final int _cursorIndexOfLunch = f.t.t.b.i(_cursor, "lunch");
      final int _cursorIndexOfDinner = f.t.t.b.i(_cursor, "dinner");
      final int _cursorIndexOfOther = f.t.t.b.i(_cursor, "other");
      final int _cursorIndexOfAuditDate = f.t.t.b.i(_cursor, "auditDate");
      // Presized to the row count; an empty result yields an empty list, never null.
      final List<BloodSugarEntry> _result = new ArrayList<BloodSugarEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntry _item;
        final int _tmpSugar;
        _tmpSugar = _cursor.getInt(_cursorIndexOfSugar);
        final String _tmpUnit;
        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        final boolean _tmpBefore;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBefore);
        _tmpBefore = _tmp != 0;
        final boolean _tmpAfter;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAfter);
        _tmpAfter = _tmp_1 != 0;
        final boolean _tmpBreakfast;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfBreakfast);
        _tmpBreakfast = _tmp_2 != 0;
        final boolean _tmpLunch;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLunch);
        _tmpLunch = _tmp_3 != 0;
        final boolean _tmpDinner;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfDinner);
        _tmpDinner = _tmp_4 != 0;
        final boolean _tmpOther;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOther);
        _tmpOther = _tmp_5 != 0;
        final Long _tmpAuditDate;
        // auditDate is tested for SQL NULL first because getLong returns a primitive long; a NULL
        // column stays a null Long instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfAuditDate)) {
          _tmpAuditDate = null;
        } else {
          _tmpAuditDate = _cursor.getLong(_cursorIndexOfAuditDate);
        }
        // The constructor takes no id, so id is assigned to the new object afterwards from its own
        // column.
        _item = new BloodSugarEntry(_tmpSugar,_tmpUnit,_tmpBefore,_tmpAfter,_tmpBreakfast,_tmpLunch,_tmpDinner,_tmpOther,_tmpAuditDate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed in finally, so it is released even if reading a row throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Calls m on the query when the garbage collector finalizes this callable.
    query.m();
  }
}
