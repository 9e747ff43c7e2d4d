package it.melvevex.asl.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide singleton that counts opens, so the shared SQLiteDatabase is closed only when the
 * last user releases it.
 */
public class DatabaseManager {

	private static DatabaseManager instance;
	private static DatabaseHelper helper;
	private SQLiteDatabase database;
	private AtomicInteger openCount = new AtomicInteger();

	/**
	 * Instanzia un singleton DatabaseManager.
	 */
	private DatabaseManager(DatabaseHelper helper) {
		// The helper is static and is set once, by whichever call to initialize comes first.
		DatabaseManager.helper = helper;
	}

	/**
	 * Inizializza il singleton.
	 */
	public static synchronized void initialize(DatabaseHelper helper) {
		if (instance == null) {
			instance = new DatabaseManager(helper);
		}
	}

	/**
	 * Metodo invocato per riottenere l'istanza del singleton
	 * 
	 * @throws IllegalStateException
	 */
	public static synchronized DatabaseManager getInstance() {

		if (instance == null) {
			throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call initialize(DatabaseHelper) method first.");
		}
		return instance;
	}

	/**
	 * Metodo invocato per aprire il database e ritornare l'istanza del database su cui fare le operazioni.
	 * 
	 * @return SQLiteDatabase
	 */
	public synchronized SQLiteDatabase openDatabase() {
		// Only the first opener obtains the database; later ones share the same reference.
		if (openCount.incrementAndGet() == 1) {
			// Al primo tentativo di effettuare un'operazione sul database, si apre il database e ne ritorna il riferimento.
			try {
				database = helper.getWritableDatabase();
			} catch (RuntimeException e) {
				// A failed open is not counted, so the next opener tries again.
				openCount.decrementAndGet();
				throw e;
			}
		}
		return database;
	}

	/**
	 * Metodo invocato per chiudere la connessione al database quando tutte le attività di accesso al database sono state concluse.
	 */
	public synchronized void closeDatabase() {
		// Extra closes are clamped at zero. A close with no matching open still reaches the close
		// below, which skips a database never opened.
		if (openCount.decrementAndGet() < 0) {
			openCount.set(0);
		}
		if (openCount.get() == 0 && database != null) {
			helper.close();
			database.close();
		}
	}
}
