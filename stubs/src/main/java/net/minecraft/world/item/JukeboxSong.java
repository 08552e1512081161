// Stand-in for the game's jukebox song: what a data entry under jukebox_song holds.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public record JukeboxSong(SoundEvent soundEvent, String description, float lengthInSeconds, int comparatorOutput) {
}
