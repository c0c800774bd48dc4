// Stand-in for Minecraft's Entity: position, look, velocity, flags and command tags; no physics.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 implements class_9015 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new LinkedHashSet<>();
    /**
     * This is zero unless a subclass sets it; the game takes eye height from the entity's
     * dimensions.
     */
    protected double eyeHeight;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean sneaking;
    private boolean sprinting;
    private boolean removed;
    public boolean field_6037;
    public float field_6017;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    /** Ticked by the host once per game tick while in a world; does nothing here. */
    public void method_5773() {
    }

    public UUID method_5667() {
        return uuid;
    }

    @Override
    public String method_5820() {
        return uuid.toString();
    }

    /**
     * This is always the type id; the game prefers a custom name and otherwise uses a translated
     * type name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(type.id());
    }

    public Set<String> method_5752() {
        return tags;
    }

    /**
     * There is no cap here; the game refuses new tags once 1024 are held.
     */
    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight, z);
    }

    /**
     * tickDelta is ignored; the game interpolates from the last tick's position.
     */
    public class_243 method_31166(float tickDelta) {
        return method_33571();
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_30634(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_30634(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /**
     * tickDelta is ignored here too, unlike the game.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double method_5858(class_1297 other) {
        class_243 d = method_19538().method_1020(other.method_19538());
        return d.method_1026(d);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_5660(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "' at " + method_19538() + "]" + (tags.isEmpty() ? "" : " tags " + tags);
    }
}
