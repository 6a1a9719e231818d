/*
 * Declares no methods; NotificationRepository casts it to NotificationDaoImpl before use.
 */
package app.dao;

public interface NotificationDao {
}
