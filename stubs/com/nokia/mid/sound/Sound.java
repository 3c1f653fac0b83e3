/*
 * Stand-in for the Nokia UI API's Sound, the phone's tone player, which is a device: it keeps the
 * tune it is given and makes no sound.
 */
package com.nokia.mid.sound;

public class Sound
{
	private final byte[] data;

	public Sound(byte[] data, int type)
	{
		this.data = data;
	}

	public void play(int loops)
	{
	}
}
