// Stand-in for Minecraft's PlayerEntity: its name, the action-bar line it shows and the chat it gets.
package net.minecraft;

import host.Host;

public class class_1657 extends class_1309 {
    private final String name;
    /** The last overlay message, as the client's action bar shows it. */
    public String actionBar = "";
    /** The world time at which the shield, disabled by a parry, can block again. */
    public long shieldCooldownEnd;

    public class_1657(class_1937 world, String name) {
        super(null, world);
        this.name = name;
        this.eyeHeight = 1.62;
    }

    @Override
    public String method_5820() {
        return name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) {
            actionBar = message.getString();
        } else {
            Host.record(name + " chat: " + message.getString());
        }
    }

    /** Stops the block and puts the shield on its 100-tick cooldown. */
    public void method_7284() {
        blocking = false;
        shieldCooldownEnd = method_37908().method_8510() + 100;
    }
}
