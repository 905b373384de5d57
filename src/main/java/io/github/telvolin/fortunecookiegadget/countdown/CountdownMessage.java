/*
 * Holds one configured countdown step: chat text, whether to play a sound, and that sound with its
 * volume and pitch, read by the Countdown task when the seconds left match its key.
 */
package io.github.telvolin.fortunecookiegadget.countdown;

import org.bukkit.ChatColor;
import org.bukkit.Sound;

public class CountdownMessage {

    private String message;
    private boolean soundEnabled;
    private Sound  sound;
    private float volume;
    private float pitch;

    public CountdownMessage(String message, boolean soundEnabled, Sound sound, float volume, float pitch) {
        // Colour codes are translated once here, so the task only has to replace {player} on each
        // send.
        this.message = ChatColor.translateAlternateColorCodes('&', message);
        this.soundEnabled = soundEnabled;
        this.sound = sound;
        this.volume = volume;
        this.pitch = pitch;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public Sound getSound() {
        return sound;
    }

    public float getVolume() {
        return volume;
    }

    public float getPitch() {
        return pitch;
    }

}
