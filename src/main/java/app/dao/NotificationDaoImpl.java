/*
 * Builds the SQL statements for the `notifications` table around one shared database object: an
 * insert, a delete by id and a full-row update by id. Each anonymous subclass returns its SQL from
 * b() and binds a Settings object into the placeholders from d(), one bind per placeholder in the
 * order the SQL lists them. NotificationRepository's tasks use the three public adapter fields.
 */
package app.dao;

import app.data2.Settings;

import f.w.b;
import f.w.c;
import f.w.h_2;
import f.y.a.f.f_2;

public final class NotificationDaoImpl implements NotificationDao {
  public final h_2 database;

  public final c<Settings> insertionAdapter;

  public final b<Settings> deletionAdapter;

  public final b<Settings> updateAdapter;

  public NotificationDaoImpl(h_2 database) {
    this.database = database;
    this.insertionAdapter = new c<Settings>(database) {
      @Override
      public String b() {
        // Unlike the `data` insert, the id is bound as given with no nullif, so an id of 0 is
        // written as 0; OR ABORT makes a row that breaks a table constraint fail the statement.
        return "INSERT OR ABORT INTO `notifications` (`id`,`hour`,`minute`,`enable`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Settings value) {
        stmt.e.bindLong(1, value.id);
        stmt.e.bindLong(2, value.hour);
        stmt.e.bindLong(3, value.minute);
        // The enable flag and the seven weekday flags are stored as 1 or 0 and read back as true
        // for any non-zero value.
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.e.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.monday ? 1 : 0;
        stmt.e.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.tuesday ? 1 : 0;
        stmt.e.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.wednesday ? 1 : 0;
        stmt.e.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.thursday ? 1 : 0;
        stmt.e.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.friday ? 1 : 0;
        stmt.e.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.saturday ? 1 : 0;
        stmt.e.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.sunday ? 1 : 0;
        stmt.e.bindLong(11, _tmp_7);
      }
    };
    this.deletionAdapter = new b<Settings>(database) {
      @Override
      public String b() {
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, Settings value) {
        stmt.e.bindLong(1, value.id);
      }
    };
    this.updateAdapter = new b<Settings>(database) {
      @Override
      public String b() {
        // Every column, id included, is overwritten; the row is matched by the id in the twelfth
        // placeholder, and since the same id fills the first placeholder the key itself stays
        // unchanged.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`hour` = ?,`minute` = ?,`enable` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f_2 stmt, Settings value) {
        stmt.e.bindLong(1, value.id);
        stmt.e.bindLong(2, value.hour);
        stmt.e.bindLong(3, value.minute);
        final int _tmp;
        _tmp = value.enable ? 1 : 0;
        stmt.e.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.monday ? 1 : 0;
        stmt.e.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.tuesday ? 1 : 0;
        stmt.e.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.wednesday ? 1 : 0;
        stmt.e.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.thursday ? 1 : 0;
        stmt.e.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.friday ? 1 : 0;
        stmt.e.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.saturday ? 1 : 0;
        stmt.e.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.sunday ? 1 : 0;
        stmt.e.bindLong(11, _tmp_7);
        stmt.e.bindLong(12, value.id);
      }
    };
  }
}
