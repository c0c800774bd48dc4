/*
 * Checks that "AbilityViewer" shows how many abilities a player may still pick. The count comes
 * from their Powers score and from the MaxPowerS or MaxPowerK holder, chosen by their tag.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import org.junit.jupiter.api.Test;

class AbilityViewerTest {
    private static final Host host = new Host();

    @Test
    void showsThePicksLeftFromPowersAndTheMaxOfTheTag() {
        host.run("join Sam");
        host.run("join Kim");
        host.run("Sam tag Surv");
        host.run("Kim tag Killer");
        host.run("server /scoreboard players set Sam Powers 2");
        host.run("server /scoreboard players set MaxPowerS Powers 5");
        host.run("server /scoreboard players set MaxPowerK Powers 1");

        // Sam: 5 minus a Powers score of 2 leaves 3. Kim has no Powers score, so all 1 of
        // MaxPowerK remains.
        assertTrue(host.run("Sam /AbilityViewer").contains("Sam action bar: §a§l Você ainda tem 3 habilidades para escolher"));
        assertTrue(host.run("Kim /AbilityViewer").contains("Kim action bar: §a§l Você ainda tem 1 habilidades para escolher"));
        host.run("server /scoreboard players set Kim Powers 1");
        // The action bar is cleared first, so the test can show that nothing is sent once no picks
        // are left.
        host.player("Kim").actionBar = "";
        host.run("Kim /AbilityViewer");
        assertEquals("", host.player("Kim").actionBar);
    }

    @Test
    void showsNothingToAPlayerWithNeitherTag() {
        host.run("join Neo");
        host.run("server /scoreboard players set MaxPowerS Powers 5");
        assertEquals(List.of(), host.run("Neo /AbilityViewer"));
    }
}
