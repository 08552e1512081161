// Stand-in for the game's block; the mod registers none.
package net.minecraft.world.level.block;

public class Block {
}
