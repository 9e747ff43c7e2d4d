package sqlserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for a SQL Server, which can't be had here: it listens on 127.0.0.1:1433 and speaks
 * just enough TDS 7.1 for jTDS to open and close a connection. It answers the pre-login, accepts
 * any LOGIN7 into the database it names, and answers the driver's first batch
 * (SELECT @@MAX_PRECISION) with 38; any other batch gets an error. It stores nothing.
 *
 * Start: java -cp target/classes sqlserver.SqlServerStandIn (or start() from a test).
 */
public class SqlServerStandIn {

	public static final int PORT = 1433;

	private static final int PRELOGIN = 0x12, LOGIN7 = 0x10, SQL_BATCH = 0x01, REPLY = 0x04;

	public static void main(String[] args) throws IOException {
		serve(new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress()));
	}

	/** Listens in a background thread; closing the returned socket stops it. */
	public static ServerSocket start() throws IOException {
		final ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> serve(server), "sql-server-stand-in");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	private static void serve(ServerSocket server) {
		while (!server.isClosed()) {
			try {
				Socket client = server.accept();
				Thread session = new Thread(() -> session(client), "sql-server-session");
				session.setDaemon(true);
				session.start();
			} catch (IOException e) {
				// closed
			}
		}
	}

	private static void session(Socket client) {
		try (Socket socket = client) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			while (true) {
				ByteArrayOutputStream message = new ByteArrayOutputStream();
				int type;
				boolean last;
				do {
					byte[] header = new byte[8];
					in.readFully(header);
					type = header[0];
					// Only the end-of-message bit of the status is read; a real server also acts
					// on the reset-connection bits.
					last = (header[1] & 1) != 0;
					byte[] body = new byte[((header[2] & 0xFF) << 8 | (header[3] & 0xFF)) - 8];
					in.readFully(body);
					message.write(body);
				} while (!last);
				byte[] reply = answer(type, message.toByteArray());
				if (reply != null) {
					send(out, reply);
				}
			}
		} catch (EOFException e) {
			// the client closed the connection
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static byte[] answer(int type, byte[] request) {
		Tokens reply = new Tokens();
		switch (type) {
			case PRELOGIN:
				// VERSION (6 bytes at 11), ENCRYPTION (1 byte at 17): encryption not supported.
				reply.bytes(0, 0, 11, 0, 6, 1, 0, 17, 0, 1, 0xFF, 10, 0, 0, 0, 0, 0, 2);
				return reply.toByteArray();
			case LOGIN7:
				String database = login7String(request, 68);
				reply.envChange(1, database);
				reply.bytes(0xE3, 8, 0, 7, 5, 0x09, 0x04, 0xD0, 0x00, 0x34, 0);
				byte[] program = "SQL Server stand-in".getBytes(StandardCharsets.UTF_16LE);
				reply.bytes(0xAD).shortLE(1 + 4 + 1 + program.length + 4).bytes(1, 0x71, 0, 0, 1, program.length / 2);
				reply.bytes(program).bytes(10, 0, 0, 0);
				reply.done(0, 0);
				return reply.toByteArray();
			case SQL_BATCH:
				String sql = new String(request, StandardCharsets.UTF_16LE);
				if (sql.trim().toUpperCase().startsWith("SELECT @@MAX_PRECISION")) {
					// One TINYINT column without a name, one row.
					reply.bytes(0x81).shortLE(1).shortLE(0).shortLE(0).bytes(0x30, 0);
					reply.bytes(0xD1, 38);
					reply.done(0x10, 1);
				}
				else {
					byte[] text = ("The stand-in runs no such statement: " + sql).getBytes(StandardCharsets.UTF_16LE);
					reply.bytes(0xAA).shortLE(4 + 1 + 1 + 2 + text.length + 1 + 1 + 2).bytes(0x9C, 0x0A, 0, 0, 1, 16);
					reply.shortLE(text.length / 2).bytes(text).bytes(0, 0).shortLE(1);
					reply.done(0x02, 0);
				}
				return reply.toByteArray();
			default:
				// Other packet types, attention among them, get no reply here; a real server
				// acknowledges attention with a DONE.
				return null;
		}
	}

	/** A LOGIN7 field: its offset and length in characters stand at pairOffset. */
	private static String login7String(byte[] login, int pairOffset) {
		int offset = (login[pairOffset] & 0xFF) | (login[pairOffset + 1] & 0xFF) << 8;
		int length = (login[pairOffset + 2] & 0xFF) | (login[pairOffset + 3] & 0xFF) << 8;
		return new String(login, offset, length * 2, StandardCharsets.UTF_16LE);
	}

	private static void send(OutputStream out, byte[] reply) throws IOException {
		int length = reply.length + 8;
		// Each reply goes out as one packet numbered 1; a real server splits replies longer than
		// the packet size and counts the packet ids up.
		out.write(new byte[] {REPLY, 1, (byte) (length >> 8), (byte) length, 0, 0, 1, 0});
		out.write(reply);
		out.flush();
	}

	private static final class Tokens extends ByteArrayOutputStream {

		Tokens bytes(int... values) {
			for (int value : values) {
				write(value);
			}
			return this;
		}

		Tokens bytes(byte[] values) {
			write(values, 0, values.length);
			return this;
		}

		Tokens shortLE(int value) {
			return bytes(value & 0xFF, value >> 8 & 0xFF);
		}

		/** ENVCHANGE of a text value, from no old value. */
		void envChange(int kind, String value) {
			byte[] text = value.getBytes(StandardCharsets.UTF_16LE);
			bytes(0xE3).shortLE(1 + 1 + text.length + 1).bytes(kind, text.length / 2).bytes(text).bytes(0);
		}

		/** DONE with a 4-byte row count, as TDS 7.1 has it. */
		void done(int status, int rowCount) {
			bytes(0xFD).shortLE(status).shortLE(0).bytes(rowCount, 0, 0, 0);
		}
	}
}
