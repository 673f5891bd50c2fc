/*
 * Loads a MIDI resource as a realized player with a fixed volume when the object is built, then
 * plays it on demand and releases it on close. The constructor keeps what loadPlayer returns, and
 * play hands that player to startPlayer. startPlayer does nothing when loading failed and left the
 * player null, or when the shared soundEnabled flag is off. close stops, deallocates and closes in
 * separate try blocks, so a failing step does not skip the later ones, and then nulls the player,
 * so play afterwards does nothing.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Sounds {
	private VolumeControl volumeControl;
	private Player player;
	/**
	 * Static, so one switch covers every instance; it is read only when a sound starts, so
	 * clearing it does not stop a sound already playing.
	 */
	public static boolean soundEnabled = true;

	public Sounds(String file) {
		player = loadPlayer(file);
	}

	public void play() {
		startPlayer(player);
	}

	public Player loadPlayer(String file) {
		Player player = null;
		try {
			player = Manager.createPlayer(
					getClass().getResourceAsStream(file), "audio/midi");

			player.realize(); // realize the resource bundle
			player.setLoopCount(1); // only one time play

			volumeControl = (VolumeControl) player
					.getControl("VolumeControl");

			volumeControl.setLevel(60); // set the volume
			return player;
		} catch (Exception ex) {
			ex.printStackTrace();
			if (player != null)
				player.close(); // release the player that was not returned
		}
		// Reached only after an exception, so a failed load leaves a null player that startPlayer
		// ignores.
		return null;
	}

	public void close() {
		try {
			player.stop(); // Stop the sound.
		} catch (Exception e) {
			System.out.println("Sounds.close() error0");
		}
		try {
			player.deallocate(); // Deallocate sound resource bundle.
		} catch (Exception e) {
			System.out.println("Sounds.close() error1");
		}
		try {
			player.close(); // Release the player.
		} catch (Exception e) {
			System.out.println("Sounds.close() error2");
		}
		player = null;
	}

	public void startPlayer(Player player) {
		if (player != null) {
			try {
				if (soundEnabled)
					player.start();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
