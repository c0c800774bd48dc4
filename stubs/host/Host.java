// Stand-in for Fabric Loader and for the game around the mod, which are not served here. It loads the
// mod from fabric.mod.json as Fabric does, starts a server with one world and a client that plays the
// first player to join, and reads actions from standard input (see README.md). After each action or
// game tick it prints what changed: events once, and per-player state when it differs.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2287;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public class Host {
    private static final List<String> RECORDED = new ArrayList<>();
    private static final Pattern COMMAND = Pattern.compile("(?:(\\d+)x\\s+)?/(.+)");

    public final MinecraftServer server = new MinecraftServer();
    /** Every event recorded while the last line ran, before grouping. */
    public final List<String> events = new ArrayList<>();
    private final Map<String, class_3222> players = new LinkedHashMap<>();
    private final Map<String, String> shown = new HashMap<>();
    private String frame = "";
    private Set<String> lastTick = Set.of();
    private List<String> out = new ArrayList<>();

    /** Called by the stand-ins for what happens in the game: messages, sounds, particles, payloads. */
    public static void record(String event) {
        RECORDED.add(event);
    }

    public Host() {
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            // Each entry is read as a plain class name. Fabric also accepts objects with an
            // adapter and a value, and getAsString would throw on those.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            // Client entrypoints run in the same process right after the main ones. Fabric runs
            // them only in a client environment.
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load the mod", e);
        }
        // Commands are registered once, with null as the registration environment. Fabric API
        // passes a real environment each time a command manager is built.
        CommandRegistrationCallback.EVENT.invoker().register(server.method_3734().method_9235(), new class_7157(), null);
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    /** Runs one input line and returns what it printed. */
    public List<String> run(String line) {
        out = new ArrayList<>();
        events.clear();
        lastTick = Set.of();
        String[] w = line.trim().split("\\s+");
        try {
            if (w[0].equals("join")) {
                join(w);
            } else if (w[0].equals("tick")) {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                    tick();
                }
            } else {
                act(w, line.trim().substring(w[0].length()).trim());
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            out.add("? " + e.getMessage());
        }
        flush();
        return out;
    }

    private void join(String[] w) {
        class_3222 player = new class_3222(server, w[1]);
        player.method_30634(w.length > 4 ? Double.parseDouble(w[2]) : 0, w.length > 4 ? Double.parseDouble(w[3]) : 64, w.length > 4 ? Double.parseDouble(w[4]) : 0);
        server.method_30002().method_18456().add(player);
        players.put(w[1], player);
        state(player).forEach((key, value) -> shown.put(w[1] + " " + key, value));
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            client.field_1724 = new class_746(player.method_5667());
            client.field_1687 = new class_638();
        }
        out.add(w[1] + " joined at " + player.method_19538() + (client.field_1724.method_5667().equals(player.method_5667()) ? ", played by the client" : ""));
    }

    private void act(String[] w, String rest) throws CommandSyntaxException {
        Matcher command = COMMAND.matcher(rest);
        if (command.matches()) {
            class_2168 source = w[0].equals("server") ? server.method_3739() : player(w[0]).method_5671();
            for (int i = command.group(1) == null ? 1 : Integer.parseInt(command.group(1)); i > 0; i--) {
                server.method_3734().method_44252(source, command.group(2));
                tick();
            }
            return;
        }
        class_3222 player = player(w[0]);
        switch (w[1]) {
            case "tag" -> player.method_5752().add(w[2]);
            case "untag" -> player.method_5752().remove(w[2]);
            case "hand" -> {
                class_1799 stack = w[3].equals("empty") ? new class_1799(null, 0)
                        : new class_2287().parse(w[3]).method_9781(w.length > 4 ? Integer.parseInt(w[4]) : 1, false);
                if (w.length > 5) {
                    stack.method_7974(Integer.parseInt(w[5]));
                }
                player.method_6122(w[2].equals("main") ? class_1268.field_5808 : class_1268.field_5810, stack);
            }
            case "sneak" -> player.method_5660(w[2].equals("on"));
            case "sprint" -> player.method_5728(w[2].equals("on"));
            // Blocking is set straight from the argument and the cooldown, with no check that a
            // shield is held or in use, which vanilla requires.
            case "block" -> player.blocking = w[2].equals("on") && player.method_37908().method_8510() >= player.shieldCooldownEnd;
            case "pos" -> player.method_30634(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "look" -> {
                double dx = Double.parseDouble(w[2]);
                double dy = Double.parseDouble(w[3]);
                double dz = Double.parseDouble(w[4]);
                player.method_36456((float) Math.toDegrees(Math.atan2(-dx, dz)));
                player.method_36457((float) Math.toDegrees(Math.atan2(-dy, Math.hypot(dx, dz))));
            }
            case "attack" -> {
                class_3222 target = player(w[2]);
                out.add(w[0] + " attacks " + w[2]);
                if (AttackEntityCallback.EVENT.invoker().interact(player, player.method_5682().method_30002(), class_1268.field_5808, target, null) == class_1269.field_5811) {
                    // The hit always deals 1.0 from a source built from the attacker. The held
                    // item and attack attributes that vanilla uses play no part.
                    target.method_5643(new class_1282(player), 1.0F);
                }
            }
            default -> throw new IllegalArgumentException("unknown action " + w[1]);
        }
    }

    /** One game tick: the world's entities tick, then the client draws one HUD frame. */
    private void tick() {
        class_3218 world = server.method_30002();
        world.time++;
        for (class_1297 entity : new ArrayList<>(world.entities)) {
            entity.method_5773();
        }
        world.entities.removeIf(entity -> {
            if (entity.method_31481()) {
                record("removed " + entity);
            }
            return entity.method_31481();
        });
        class_332 context = new class_332();
        // Called once per server tick with a partial tick of 0. The game calls it once per
        // rendered frame, with the real partial tick.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 0.0F);
        String drawn = String.join("; ", context.draws);
        if (!drawn.equals(frame)) {
            frame = drawn;
            record("hud: " + (drawn.isEmpty() ? "nothing" : drawn));
        }
        flush();
    }

    private Map<String, String> state(class_3222 player) {
        Map<String, String> state = new LinkedHashMap<>();
        state.put("tags", player.method_5752().toString());
        state.put("pos", player.method_19538().toString());
        state.put("look", player.method_5828(1.0F).toString());
        state.put("sneaking", String.valueOf(player.method_5715()));
        state.put("sprinting", String.valueOf(player.method_5624()));
        state.put("blocking", String.valueOf(player.method_6039()));
        state.put("main hand", player.method_6047().toString());
        state.put("off hand", player.method_6079().toString());
        state.put("velocity", player.method_18798().toString());
        state.put("movement speed", String.valueOf(player.method_5996(class_5134.field_23719).method_6201()));
        state.put("jump strength", String.valueOf(player.method_5996(class_5134.field_23728).method_6201()));
        player.effects.values().forEach(e -> state.put("effect " + e.effect(), e.duration() + " ticks, amplifier " + e.amplifier()));
        state.put("action bar", player.actionBar);
        return state;
    }

    /** Prints the recorded events, alike ones grouped, and each player's changed state; a line that the previous tick of the same input line printed is not printed again. */
    private void flush() {
        Map<String, List<String>> grouped = new LinkedHashMap<>();
        for (String event : RECORDED) {
            grouped.computeIfAbsent(event.startsWith("particle ") ? event.substring(0, event.indexOf(" at ")) : event, k -> new ArrayList<>()).add(event);
        }
        events.addAll(RECORDED);
        RECORDED.clear();
        List<String> lines = new ArrayList<>();
        grouped.values().forEach(g -> lines.add(g.get(0) + (g.size() > 1 ? " (×" + g.size() + ")" : "")));
        players.forEach((name, player) -> state(player).forEach((key, value) -> {
            if (!value.equals(shown.put(name + " " + key, value))) {
                lines.add(name + " " + key + ": " + value);
            }
        }));
        lines.stream().filter(l -> !lastTick.contains(l)).forEach(out::add);
        lastTick = new HashSet<>(lines);
    }

    public static void main(String[] args) throws IOException {
        PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        System.setOut(console);
        Host host = new Host();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("#") || line.isBlank()) {
                console.println(line);
                continue;
            }
            console.println("> " + line);
            host.run(line).forEach(l -> console.println("  " + l));
        }
    }
}
