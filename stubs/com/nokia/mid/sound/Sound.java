/*
 * Stand-in for the Nokia UI API's Sound, the phone's tone player, which is a device: it takes the
 * tune it is given and makes no sound.
 */
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	public Sound(byte[] data, int type)
	{
	}

	public void play(int loops)
	{
	}
}
