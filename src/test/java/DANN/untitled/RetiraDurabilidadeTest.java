/*
 * Checks the retiradura command, which adds damage to the held item, through text lines on a
 * shared Host. It covers the remaining-durability reply, the break of one item at the maximum, and
 * the replies for an empty hand, an item without durability and zero.
 */
package DANN.untitled;

import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.List;
import org.junit.jupiter.api.Test;

class RetiraDurabilidadeTest {
    private static final Host host = new Host();

    @Test
    void addsDamageAndBreaksOneItemAtTheMaximum() {
        host.run("join Ana");
        // Two shields at damage 330: adding 5 gives 335 of 336, which leaves the 1 the chat
        // reports.
        host.run("Ana hand main shield 2 330");
        List<String> out = host.run("Ana /retiradura 5");
        assertTrue(out.contains("Ana chat: Durabilidade reduzida: 1/336"), out.toString());
        assertTrue(out.contains("Ana main hand: 2 minecraft:shield (damage 335/336)"), out.toString());

        // One more point reaches the maximum. One shield of the stack breaks, and the other stays
        // at damage 335.
        out = host.run("Ana /retiradura 1");
        assertTrue(out.contains("Ana chat: 💥 O item quebrou!"), out.toString());
        assertTrue(out.contains("Ana main hand: 1 minecraft:shield (damage 335/336)"), out.toString());
    }

    @Test
    void answersAnEmptyHandAndAnItemWithoutDurabilityAndRefusesZero() {
        host.run("join Bia");
        assertTrue(host.run("Bia /retiradura 1").contains("Bia chat: Você não está segurando nada."));
        host.run("Bia hand main chain");
        assertTrue(host.run("Bia /retiradura 1").contains("Bia chat: Este item não possui durabilidade."));
        // Zero is refused by the argument's minimum of 1 and reported as an error line for Bia.
        assertTrue(host.run("Bia /retiradura 0").contains("Bia error: Integer must not be less than 1, found 0"));
    }
}
