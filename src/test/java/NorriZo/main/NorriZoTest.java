package NorriZo.main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test types lines into the stand-in server with a new plugins folder and reads what it prints.
public class NorriZoTest {
	
	@TempDir
	Path dir;
	
	private Process start() throws Exception {
		return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), StandInServer.class.getName(), dir.toString()).redirectErrorStream(true).start();
	}
	
	private String type(Process server, String lines) throws Exception {
		server.getOutputStream().write(lines.getBytes());
		server.getOutputStream().close();
		return new String(server.getInputStream().readAllBytes());
	}
	
	private boolean run(String lines, String printed) throws Exception {
		return type(start(), lines).matches("(?s).*" + printed + ".*");
	}
	
	private void mainYml(String yml) throws Exception {
		Files.createDirectories(dir.resolve("NorriZo"));
		Files.writeString(dir.resolve("NorriZo/main.yml"), "NorriZo:\n  " + yml);
	}
	
	@Test
	public void enableAndDisableAreLogged() throws Exception {
		assertTrue(run("", "NorriZo is enabled.\n.* NorriZo is disabled."));
	}
	
	@Test
	public void afkWithoutSpotTogglesAndOnlyTeleportsBack() throws Exception {
		assertTrue(run("join Ann\nAnn /afk\nAnn /afk", "enabled.\n.{8}Ann is now AFK.\nAnn teleported to world 0.0 64.0 0.0\n.*Ann is no longer AFK."));
	}
	
	@Test
	public void afkWithReasonBroadcastsIt() throws Exception {
		assertTrue(run("join Ann\nAnn /afk gone eating", "Reason: gone eating"));
	}
	
	@Test
	public void afkTeleportsToTheSpotThatSetposSaves() throws Exception {
		assertTrue(run("join Ann op\nAnn move 1 70 2\nAnn /bafk setpos\nAnn move 0 64 0\nAnn /afk\nAnn /afk",
				"spot is set.\nAnn teleported to world 1.0 70.0 2.0\n.*now AFK.\nAnn teleported to world 0.0 64.0 0.0\n"));
		assertTrue(Files.readString(dir.resolve("NorriZo/main.yml")).contains("PosY: 70.0"));
	}
	
	@Test
	public void helpNamesTheCommands() throws Exception {
		assertTrue(run("join Ann op\nAnn /norrizo", "/bafk setpos.*/bafk reload"));
	}
	
	@Test
	public void reloadRereadsBothFiles() throws Exception {
		Process server = start();
		server.inputReader().readLine();
		mainYml("DisableMoveOnAFK: true");
		Path text = dir.resolve("NorriZo/text.yml");
		Files.writeString(text, Files.readString(text).replace("reloaded", "read again"));
		String out = type(server, "join Ann op\nAnn /bafk reload\nAnn /afk\nAnn move 1 64 0");
		assertTrue(out.matches("(?s).*are read again.*Write /afk.*"), out);
	}
	
	@Test
	public void interactBreakAndPlaceAreCancelledAndEndAfk() throws Exception {
		assertTrue(run("join Ann\nAnn /afk\nAnn interact\nAnn /afk\nAnn break\nAnn /afk\nAnn place\nAnn interact",
				"no longer AFK.\nCancelled: Ann interact\n.*no longer AFK.\nCancelled: Ann break\n.*no longer AFK.\nCancelled: Ann place\n\\[INFO"));
	}
	
	@Test
	public void moveAndChatEndAfk() throws Exception {
		assertTrue(run("join Ann\nAnn /afk\nAnn move 1 64 0\nAnn /afk\nAnn chat hi", "no longer AFK.\n.*now AFK.\n.*no longer AFK.\n\\[INFO"));
	}
	
	@Test
	public void disableMoveSnapsBackAndOutranksRemoveOnMove() throws Exception {
		mainYml("DisableMoveOnAFK: true\n  RemoveAFK:\n    OnMove: true");
		assertTrue(run("join Ann\nAnn /afk\nAnn move 1 64 0", "now AFK.\nAnn teleported to world 0.0 64.0 0.0\n.*Write /afk to move again.\n\\[INFO"));
	}
	
	@Test
	public void withRemoveAfkOffMoveAndChatKeepAfk() throws Exception {
		mainYml("DisableMoveOnAFK: false");
		assertFalse(run("join Ann\nAnn /afk\nAnn move 1 64 0\nAnn chat hi", "no longer"));
	}
	
	@Test
	public void quitSendsBackAndClearsAfk() throws Exception {
		assertTrue(run("join Ann\nAnn move 5 64 0\nAnn /afk\nAnn quit\njoin Ann\nAnn /afk", "now AFK.\nAnn teleported to world 5.0 64.0 0.0\n.{8}Ann is now AFK.\n\\[INFO"));
	}
	
	@Test
	public void noReplyWithoutPermissionNorToTheConsole() throws Exception {
		assertTrue(run("join Bob\nBob /bafk setpos\nBob /norrizo\n/norrizo\n/afk", "enabled.\n\\[INFO\\] NorriZo is disabled."));
	}
	
	@Test
	public void isAfkAnswersOtherPlugins() throws Exception {
		System.setIn(new ByteArrayInputStream("join Ann\nAnn /afk".getBytes()));
		StandInServer.main(new String[] {dir.toString()});
		assertTrue(NorriZo_2.isAFK(new Player("Ann", null, false)));
		assertFalse(NorriZo_2.isAFK(new Player("Bob", null, false)));
	}
}
