/*
 * Replacement for the Nokia UI API's DirectGraphics, which no registry serves: only the members the
 * game calls. DirectUtils.getDirectGraphics hands them on to a MIDP 2.0 Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
	int FLIP_HORIZONTAL = 8192;
	int ROTATE_90 = 90;

	/**
	 * manipulation 0 draws as is, FLIP_HORIZONTAL mirrors left to right and ROTATE_90 turns the
	 * image 90 degrees counter-clockwise.
	 */
	void drawImage(Image img, int x, int y, int anchor, int manipulation);

	/**
	 * Fills in argbColor and leaves the Graphics' own colour as it was.
	 */
	void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor);
}
