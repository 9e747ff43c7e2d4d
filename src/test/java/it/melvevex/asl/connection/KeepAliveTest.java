/*
 * Checks that a screen with trackingEnabled keeps the SQL Server connection only while it is
 * resumed: a pause closes the connection 20 seconds later, and a resume opens a new one in the
 * background. It also checks that JdbcConnector.connect closes the connection it returned before.
 * Before each test a local server from SqlServerStandIn is started and SqlServerConnection is
 * pointed at it. After each test the connection is closed before the server socket.
 */
package it.melvevex.asl.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.sql.Connection;
import java.time.Duration;

import it.melvevex.asl.activity.BaseShareActivity;
import it.melvevex.asl.sqlserver.SqlServerConnection;
import sqlserver.SqlServerStandIn;

/** trackingEnabled keeps the SQL Server connection while the screen is resumed, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    /**
     * trackingEnabled is set after super.onCreate; the tests show it takes effect on pause and on
     * resume.
     */
    public static class Tracking extends BaseShareActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            trackingEnabled = true;
        }
    }

    private ServerSocket server;

    @Before
    public void startServer() throws Exception {
        server = SqlServerStandIn.start();
        // The connection settings are set through static calls, so they apply to every connection
        // opened during the test.
        SqlServerConnection.setServer("127.0.0.1", "shop", "sa", "secret");
    }

    @After
    public void stopServer() throws Exception {
        // The static connection state is cleared so that the next test starts with no connection
        // open.
        SqlServerConnection.closeConnection();
        server.close();
    }

    @Test
    public void aPausedScreenClosesTheConnectionAfter20sAndResumingOpensANewOne() throws Exception {
        Connection first = SqlServerConnection.getConnection();
        assertFalse(first.isClosed());
        ActivityController<Tracking> screen = Robolectric.buildActivity(Tracking.class).setup();

        screen.pause();
        // After 19 of the 20 seconds the connection is still open; the next second closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(first.isClosed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(first.isClosed());

        screen.resume();
        // The reconnect happens off the main thread, so the test polls up to 500 times at 10 ms,
        // about 5 seconds, for ConnectionManager.closed to clear.
        for (int i = 0; i < 500 && ConnectionManager.closed; i++) {
            Thread.sleep(10);
        }
        assertFalse("ConnectTask opened it", ConnectionManager.closed);
        Connection second = SqlServerConnection.getConnection();
        // The connection must be a new object, not the one closed on pause.
        assertNotSame(first, second);
        assertFalse(second.isClosed());
    }

    @Test
    public void connectingAgainClosesTheOpenConnection() throws Exception {
        // Both connects below succeed only if the server started in startServer listens on port
        // 1433, as this URL says.
        String url = "jdbc:jtds:sqlserver://127.0.0.1:1433/shop";
        Connection first = JdbcConnector.connect(url, "sa", "secret");
        Connection second = JdbcConnector.connect(url, "sa", "secret");

        // The second connect is expected to have closed the first connection.
        assertTrue(first.isClosed());
        assertFalse(second.isClosed());
        second.close();
    }
}
