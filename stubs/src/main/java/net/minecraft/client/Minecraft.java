// Stand-in for the game client: holds the signed-in user.
package net.minecraft.client;

/**
 * Each constructed client becomes the instance getInstance returns.
 */
public class Minecraft {
    private static Minecraft instance;
    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public record User(String name) {
        public String getName() {
            return name;
        }
    }
}
