/*
 * Declares no methods; DataRepository casts it to DataDaoImpl before use.
 */
package app.dao;

public interface DataDao {
}
