/*
 * Builds the SQL statements for the `data` table around one shared database object: an insert, a
 * delete by id and an unconditional delete of every row. Each anonymous subclass supplies its SQL
 * text through b() and, where the SQL has placeholders, binds a BloodSugarEntry into them through
 * d(), in the placeholder order of that text. DataRepository's tasks read these public fields and
 * drive them.
 */
package app.dao;

import app.data2.BloodSugarEntry;

import f.w.b;
import f.w.c;
import f.w.h_2;
import f.w.m;
import f.y.a.f.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDaoImpl implements DataDao {
  public final h_2 database;

  public final c<BloodSugarEntry> insertionAdapter;

  public final b<BloodSugarEntry> deletionAdapter;

  public final m deleteAllStatement;

  public DataDaoImpl(h_2 database) {
    this.database = database;
    this.insertionAdapter = new c<BloodSugarEntry>(database) {
      @Override
      public String b() {
        // nullif turns an id of 0 into NULL, so a new entry with id 0 is written with a NULL id
        // rather than 0; any other id is written as given.
        return "INSERT OR ABORT INTO `data` (`id`,`sugar`,`unit`,`before`,`after`,`breakfast`,`lunch`,`dinner`,`other`,`auditDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, BloodSugarEntry value) {
        stmt.e.bindLong(1, value.id);
        stmt.e.bindLong(2, value.sugar);
        if (value.unit == null) {
          stmt.e.bindNull(3);
        } else {
          stmt.e.bindString(3, value.unit);
        }
        // Each flag is stored as 1 or 0; DataQueryCallable reads any non-zero value back as true.
        final int _tmp;
        _tmp = value.before ? 1 : 0;
        stmt.e.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.after ? 1 : 0;
        stmt.e.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.breakfast ? 1 : 0;
        stmt.e.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.lunch ? 1 : 0;
        stmt.e.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.dinner ? 1 : 0;
        stmt.e.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.other ? 1 : 0;
        stmt.e.bindLong(9, _tmp_5);
        if (value.auditDate == null) {
          stmt.e.bindNull(10);
        } else {
          stmt.e.bindLong(10, value.auditDate);
        }
      }
    };
    this.deletionAdapter = new b<BloodSugarEntry>(database) {
      @Override
      public String b() {
        return "DELETE FROM `data` WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, BloodSugarEntry value) {
        stmt.e.bindLong(1, value.id);
      }
    };
    this.deleteAllStatement = new m(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM data";
        return _query;
      }
    };
  }
}
