/*
 * Drives the plug-in through the Host stub by feeding it command lines and comparing everything
 * printed to standard output, including each player's view of the others after every command. Each
 * test starts from a fresh load with Alex as operator and Sam and Kim as plain players, so each
 * assertion checks both the messages and who can see whom.
 */
package fr.Elrinex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Host;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * Every player's view when nobody is hidden, in join order, since the stub keeps players in a
     * LinkedHashMap.
     */
    private static final String ALL = "Alex sees: Sam Kim\nSam sees: Alex Kim\nKim sees: Alex Sam\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Host and the Player stub print everything to System.out, so capturing it lets run return
        // the whole transcript.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        Host.load();
        // Only Alex is an operator, and the Player stub grants permissions to operators alone.
        run("join Alex op", "join Sam", "join Kim");
    }

    private String run(String... lines) {
        // Resetting first keeps earlier output, such as the joins, out of the returned text.
        out.reset();
        for (String line : lines) {
            Host.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void vanishHidesTheSender() {
        assertEquals("Alex: §aYou are vanished.\nAlex sees: Sam Kim\nSam sees: Kim\nKim sees: Sam\n", run("Alex /vanish"));
        assertEquals("Alex: §cYou are visible again.\n" + ALL, run("Alex /vanish"));
    }

    @Test
    void vanishPlayerHidesThatPlayer() {
        // Lower-case sam still matches, because players are looked up by lower-cased name.
        assertEquals("Alex: §aSam is vanished.\nSam: §aYou are vanished.\nAlex sees: Kim\nSam sees: Alex Kim\nKim sees: Alex\n", run("Alex /vanish sam"));
        assertEquals("Alex: §cSam is visible again.\nSam: §cYou are visible again.\n" + ALL, run("Alex /vanish Sam"));
    }

    @Test
    void seeallShowsTheVanishedToTheSender() {
        run("Alex /vanish Kim");
        assertEquals("Alex: §aYou see the vanished players.\nAlex sees: Sam Kim\nSam sees: Alex\nKim sees: Alex Sam\n", run("Alex /seeall"));
        assertEquals("Alex: §cYou no longer see them.\nAlex sees: Sam\nSam sees: Alex\nKim sees: Alex Sam\n", run("Alex /seeall"));
    }

    @Test
    void seeallPlayerShowsTheVanishedToThatPlayer() {
        run("Alex /vanish Kim");
        assertEquals("Alex: §aSam sees the vanished players.\nSam: §aYou see the vanished players.\nAlex sees: Sam\nSam sees: Alex Kim\nKim sees: Alex Sam\n", run("Alex /seeall Sam"));
        assertEquals("Alex: §cSam no longer sees them.\nSam: §cYou no longer see them.\nAlex sees: Sam\nSam sees: Alex\nKim sees: Alex Sam\n", run("Alex /seeall Sam"));
    }

    @Test
    void refusedSendersChangeNothing() {
        assertEquals("Sam: §cYou may not vanish.\n" + ALL + "Sam: §cYou may not use seeall.\n" + ALL, run("Sam /vanish", "Sam /seeall Kim"));
        // The console holds every permission, yet the expected output has no console line and
        // unchanged views.
        assertEquals(ALL + ALL, run("console /vanish Kim", "console /seeall Kim"));
    }

    @Test
    void wrongArgumentsGetTheirOwnMessage() {
        assertEquals("Alex: §cThis player is not online.\n" + ALL + "Alex: §cThis player is not online.\n" + ALL, run("Alex /vanish Nobody", "Alex /seeall Nobody"));
        assertEquals("Alex: §eUsage: /vanish [player]\n" + ALL + "Alex: §eUsage: /seeall [player]\n" + ALL, run("Alex /vanish Sam Kim", "Alex /seeall Sam Kim"));
    }
}
