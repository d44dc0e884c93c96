package NorriZo.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NorriZoTest {
	
	/**
	 * Given to the server as its plugins folder, and fresh for each test.
	 */
	@TempDir
	Path dir;
	
	Process start() throws Exception {
		return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), StandInServer.class.getName(), dir.toString()).redirectErrorStream(true).start();
	}
	
	void prints(Process server, String lines, String printed) throws Exception {
		server.getOutputStream().write(lines.getBytes());
		// Closing standard input ends the server's read loop, so it disables the plugin and exits,
		// and readAllBytes returns once it has.
		server.getOutputStream().close();
		String out = new String(server.getInputStream().readAllBytes());
		assertTrue(out.matches("(?s).*" + printed + ".*"), out);
	}
	
	void mainYml(String yml) throws Exception {
		Files.createDirectories(dir.resolve("NorriZo"));
		// Lines after the first must carry their own indent to stay under NorriZo, as the
		// RemoveAFK lines further down do.
		Files.writeString(dir.resolve("NorriZo/main.yml"), "NorriZo:\n  " + yml);
	}
	
	@Test
	void enableAndDisableAreLogged() throws Exception {
		prints(start(), "", "NorriZo is enabled.\n.* NorriZo is disabled.");
	}
	
	@Test
	void afkTogglesWithoutSpotAndGivesTheReason() throws Exception {
		prints(start(), "join Ann\nAnn /afk\nAnn /afk\nAnn /afk gone eating", "Done\n.{8}Ann is now AFK.\n.* 0.0 64.0 0.0\n.*no longer.*now AFK.\n.*Reason: gone eating");
	}
	
	@Test
	void afkTeleportsToTheSpotThatSetposSaves() throws Exception {
		prints(start(), "join Ann op\nAnn move 1 70 2\nAnn /bafk setpos\nAnn move 0 64 0\nAnn /afk\nAnn /afk\nAnn /afk b", "set.\n.* 1.0 70.0 2.0\n.* 0.0 64.0 0.0\n.* 2.0\n.*Reason: b");
		assertTrue(Files.readString(dir.resolve("NorriZo/main.yml")).contains("PosY: 70.0"));
	}
	
	@Test
	void helpGoesToAdminsAlone() throws Exception {
		// Done followed at once by a line to Ann shows that neither Bob nor the console got any
		// output.
		prints(start(), "join Bob\njoin Ann op\nBob /norrizo\n/norrizo\nAnn /norrizo", "Done\n\\[to Ann.*/bafk setpos.*/bafk reload");
	}
	
	@Test
	void reloadRereadsBothFiles() throws Exception {
		Process server = start();
		// Blocks until the server prints its first line, before the test reads and edits its
		// files.
		server.inputReader().readLine();
		mainYml("DisableMoveOnAFK: true");
		Path text = dir.resolve("NorriZo/text.yml");
		Files.writeString(text, Files.readString(text).replace("reloaded", "read again"));
		prints(server, "join Ann op\nAnn /bafk reload\nAnn /afk\nAnn move 1 64 0", "read again.*Write /afk");
	}
	
	@Test
	void interactBreakAndPlaceAreCancelledAndEndAfk() throws Exception {
		// A last line that starts with [ rules out a teleport line, which starts with the player's
		// name.
		prints(start(), "join Ann\nAnn /afk\nAnn interact\nAnn /afk\nAnn break\nAnn /afk\nAnn place", "Interact.*no longer.*Break.*no longer.*Place.*no longer AFK.\n\\[");
	}
	
	@Test
	void moveAndChatEndAfk() throws Exception {
		prints(start(), "join Ann\nAnn /afk\nAnn move 1 64 0\nAnn /afk\nAnn chat hi", "no longer.*now AFK.*no longer AFK.\n\\[");
	}
	
	@Test
	void disableMoveOutranksRemoveOnMoveAndRemoveOffKeepsAfk() throws Exception {
		mainYml("DisableMoveOnAFK: true\n  RemoveAFK:\n    OnMove: true");
		prints(start(), "join Ann\nAnn /afk\nAnn move 1 64 0", "now AFK.\n.* 0.0 64.0 0.0\n.*Write /afk.*\n\\[");
		mainYml("DisableMoveOnAFK: false");
		// main.yml now holds only DisableMoveOnAFK, so nothing may be printed after the AFK notice
		// for the move or the chat.
		prints(start(), "join Ann\nAnn /afk\nAnn move 1 64 0\nAnn chat hi", "now AFK.\n\\[");
	}
	
	@Test
	void quitSendsBackAndClearsAfk() throws Exception {
		prints(start(), "join Ann\nAnn move 5 64 0\nAnn /afk\nAnn quit\njoin Ann\nAnn /afk", "now AFK.\n.* 5.0 64.0 0.0\n.{8}Ann is now AFK.\n\\[");
	}
	
	@Test
	void isAfkAnswersOtherPlugins() throws Exception {
		System.setIn(new ByteArrayInputStream("join Ann\nAnn /afk".getBytes()));
		StandInServer.main(new String[] {dir.toString()});
		// Player UUIDs here come from the name, so this new Ann matches the one made AFK, whose
		// state outlives main.
		assertTrue(NorriZo_2.isAFK(new Player("Ann", null, false)));
	}
}
